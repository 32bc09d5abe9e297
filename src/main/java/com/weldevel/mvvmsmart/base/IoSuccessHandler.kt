/*
 * Adapts a plain source callback into a suspend success handler that runs that callback on the IO
 * dispatcher.
 */
package com.weldevel.mvvmsmart.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.BufferedSource

private class IoSuccessHandler(
    private val success: (BufferedSource?) -> Unit,
) : suspend (CoroutineScope, ResponseBody) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope, p2: ResponseBody) {
        withContext(Dispatchers.IO) {
            // Because of this, the callback itself runs on an IO thread, not on the caller's
            // dispatcher.
            BodySourceCall(success, p2).invoke(this)
        }
    }
}
