/*
 * Hands a response body's buffered source to a success callback when this suspend function is
 * invoked.
 */
package com.weldevel.mvvmsmart.base

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import okio.BufferedSource

internal class BodySourceCall(
    private val success: (BufferedSource?) -> Unit,
    private val body: ResponseBody,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        success.invoke(body.source())
    }
}
