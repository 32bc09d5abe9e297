package com.common.frame.base

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.common.frame.extension.dpToPx
import com.common.frame.utils.StatusBarUtil

/**
 * Data binding adapters used by the layouts' bindings.
 */
@BindingAdapter("fakeBoldText")
fun setFakeBoldText(view: TextView, bold: Boolean) {
    view.paint.isFakeBoldText = bold
    view.invalidate()
}

/**
 * 1 underlines the text, 2 strikes it through, anything else clears both.
 */
@BindingAdapter("lineType")
fun setLineType(view: TextView, type: Int) {
    val flags = view.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
    view.paintFlags = when (type) {
        1 -> flags or Paint.UNDERLINE_TEXT_FLAG
        2 -> flags or Paint.STRIKE_THRU_TEXT_FLAG
        else -> flags
    } or Paint.ANTI_ALIAS_FLAG
}

/**
 * Pushes the view below the status bar by its top margin.
 */
@BindingAdapter("statusBarMarginTop")
fun setStatusBarMarginTop(view: View, enable: Boolean) {
    if (!enable) return
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin += StatusBarUtil.getStatusBarHeight(view.context)
    view.layoutParams = params
}

/**
 * Keeps the view's content below the status bar by its top padding.
 */
@BindingAdapter("statusBarPaddingTop")
fun setStatusBarPaddingTop(view: View, enable: Boolean) {
    if (!enable) return
    view.setPadding(
        view.paddingLeft,
        view.paddingTop + StatusBarUtil.getStatusBarHeight(view.context),
        view.paddingRight,
        view.paddingBottom
    )
}

/**
 * Background of solid colour with corners of radius dp and an optional stroke of strokeWidth dp.
 */
@BindingAdapter(value = ["radius", "solidColor", "strokeColor", "strokeWidth"], requireAll = false)
fun createGradientDrawable(view: View, radius: Float, solidColor: String?, strokeColor: String?, strokeWidth: Float) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius.dpToPx().toFloat()
    if (!solidColor.isNullOrBlank()) {
        drawable.setColor(Color.parseColor(solidColor))
    }
    if (!strokeColor.isNullOrBlank() && strokeWidth > 0) {
        drawable.setStroke(strokeWidth.dpToPx(), Color.parseColor(strokeColor))
    }
    view.background = drawable
}

/**
 * The display typeface of titles: assets/fonts/YouSheBiaoTiHei.ttf when the app ships it, bold
 * otherwise.
 */
@BindingAdapter("youSheHeiText")
fun setYouSheHeiText(view: TextView, enable: Boolean) {
    if (!enable) return
    view.typeface = try {
        Typeface.createFromAsset(view.context.assets, "fonts/YouSheBiaoTiHei.ttf")
    } catch (e: Exception) {
        Typeface.DEFAULT_BOLD
    }
}
