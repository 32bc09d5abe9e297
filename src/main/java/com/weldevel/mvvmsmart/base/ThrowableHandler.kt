/*
 * Adapts a one-argument error callback to the shape of a scope-taking error handler. It ignores
 * the scope and passes the ResponseThrowable straight through.
 */
package com.weldevel.mvvmsmart.base

import com.aleyn.mvvm.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

private class ThrowableHandler(
    private val error: (ResponseThrowable) -> Unit,
) : suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope, p2: ResponseThrowable) {
        error.invoke(p2)
    }
}
