/*
 * Runs a request block and feeds the returned response body to the success handler. Any failure is
 * converted into a ResponseThrowable and passed to the error handler, and the completion handler
 * runs afterwards on both paths.
 */
package com.weldevel.mvvmsmart.base

import com.aleyn.mvvm.network.ExceptionHandle
import com.aleyn.mvvm.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

private class DownHandleExceptionBlock(
    private val success: suspend CoroutineScope.(ResponseBody) -> Unit,
    private val block: suspend CoroutineScope.() -> ResponseBody,
    private val error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    private val complete: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        try {
            success.invoke(p1, block.invoke(p1)) //请求体
        } catch (e: Throwable) {
            // This also catches any Throwable thrown by success itself, and every one is mapped
            // through ExceptionHandle before it reaches error.
            error.invoke(p1, ExceptionHandle.handleException(e))
        } finally {
            complete.invoke(p1)
        }
    }
}
