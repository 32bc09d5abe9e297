/*
 * Turns a block with a scope receiver into a suspend function of the scope, which calls the block
 * with the given scope.
 */
package com.weldevel.mvvmsmart.base

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

internal class ResponseBlockCall(
    private val block: suspend CoroutineScope.() -> ResponseBody
) : suspend (CoroutineScope) -> ResponseBody {
    override suspend operator fun invoke(p1: CoroutineScope): ResponseBody = block.invoke(p1)
}
