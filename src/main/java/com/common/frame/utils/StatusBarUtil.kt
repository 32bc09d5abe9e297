/*
 * Reads the status bar height from the system dimen. It also sets the bar's transparency and icon
 * shade by changing window flags and the decor view's system UI visibility.
 */
package com.common.frame.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status bar height and appearance.
 */
object StatusBarUtil {
    fun getStatusBarHeight(context: Context = Utils.getApp()): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A resource id of 0 means the dimen was not found, and the height is then 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Lays the content under a transparent status bar.
     */
    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        // The translucent flag is cleared and system bar backgrounds are drawn, so statusBarColor
        // below applies. LAYOUT_FULLSCREEN then lays content out under the bar, and LAYOUT_STABLE
        // keeps the insets fixed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * dark = true draws dark status bar icons, for a light background.
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean) {
        // LIGHT_STATUS_BAR exists from API 23, so on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = if (dark) {
                // Only this one flag is set or cleared, which keeps the layout flags from
                // setTranslucentStatus.
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
