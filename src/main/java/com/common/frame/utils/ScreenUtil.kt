/*
 * Converts between dp and pixels with the display density and reports the screen size in pixels.
 */
package com.common.frame.utils

import android.content.Context

/**
 * Screen size and dp conversion.
 */
object ScreenUtil {
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun px2dip(context: Context, pxValue: Float): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context = Utils.getApp()): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context = Utils.getApp()): Int = context.resources.displayMetrics.heightPixels
}
