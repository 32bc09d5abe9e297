package com.talrivel.translator.bean

/**
 * e is passed to Exception as its cause, so msg never becomes the exception's message.
 */
data class ResponseThrowable(val code: Int? = null,
                        var msg: String = "",
                        var e: Throwable? = null) : Exception(e)
