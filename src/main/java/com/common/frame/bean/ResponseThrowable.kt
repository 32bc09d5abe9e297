package com.common.frame.bean

/**
 * throwable is passed to Exception as its cause, so msg never becomes the exception's message.
 */
data class ResponseThrowable(val code: Int? = null,
                        var msg: String = "",
                        var throwable: Throwable? = null) : Exception(throwable)
