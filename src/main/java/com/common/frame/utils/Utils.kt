package com.common.frame.utils

import android.app.Application
import android.content.pm.ApplicationInfo
import com.common.frame.lifecycle.ActivityManager

/**
 * Holds the Application for the framework; init must run first, from Application.onCreate.
 */
object Utils {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
        ActivityManager.register(app)
    }

    @JvmStatic
    fun getApp(): Application =
        application ?: throw IllegalStateException("Utils.init(application) has not been called")

    @get:JvmName("application")
    val app: Application
        get() = getApp()

    /**
     * True for a debuggable build of the app.
     */
    @JvmStatic
    fun isDebug(): Boolean =
        application?.let { it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false
}
