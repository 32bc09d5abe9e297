/*
 * Runs a response-producing block on the IO dispatcher through ResponseBlockCall, then returns the
 * body to the caller's context.
 */
package com.weldevel.mvvmsmart.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

private class IoResponseBlock(
    private val block: suspend CoroutineScope.() -> ResponseBody
) : suspend (CoroutineScope) -> ResponseBody {
    override suspend operator fun invoke(p1: CoroutineScope): ResponseBody =
        withContext(Dispatchers.IO) { ResponseBlockCall(block).invoke(this) }
}
