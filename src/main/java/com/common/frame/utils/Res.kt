/*
 * Looks up strings, colors and drawables by resource id against the Application held by Utils, not
 * an activity. Every call throws IllegalStateException until Utils.init has run.
 */
package com.common.frame.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resource look-ups against the application context.
 */
object Res {
    @JvmStatic
    fun getString(@StringRes id: Int): String = Utils.getApp().getString(id)

    @JvmStatic
    fun getString(@StringRes id: Int, vararg args: Any?): String = Utils.getApp().getString(id, *args)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)
}
