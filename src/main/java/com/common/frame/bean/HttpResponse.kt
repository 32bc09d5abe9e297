/*
 * Generic envelope holding an integer code, a message and a typed payload.
 */
package com.common.frame.bean

data class HttpResponse<T>(
    val code: Int,
    val message: String,
    val data: T
)
