package com.common.frame.extension

import android.util.Log

/**
 * Runs block; an exception is printed and dropped.
 */
inline fun tryCatch(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Logs this text at debug level.
 */
fun String.debugLog(tag: String = "debugLog") {
    Log.d(tag, this)
}

@JvmName("debugLogMessage")
fun debugLog(msg: String?, tag: String = "debugLog") {
    Log.d(tag, msg ?: "null")
}
