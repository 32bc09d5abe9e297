package com.common.frame.utils

import android.util.Base64
import java.io.File

/**
 * File helpers.
 */
object FileUtil {
    /**
     * The file's bytes as Base64 without line breaks; "" when it cannot be read.
     */
    @JvmStatic
    fun imageToBase64(path: String?): String {
        if (path.isNullOrBlank()) return ""
        return try {
            Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }
    }
}
