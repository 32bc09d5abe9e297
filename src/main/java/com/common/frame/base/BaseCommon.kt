package com.common.frame.base

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Html
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.WeakHashMap

/**
 * Shows HTML text (tags such as <b> and <font>); null shows nothing.
 */
fun TextView.setHtmlText(html: String?) {
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html ?: "")
    }
}

/**
 * Loads an image cropped to a circle; placeholder shows while loading and on error.
 */
fun ImageView.loadCircleImage(url: Any?, @DrawableRes placeholder: Int = 0) {
    var options = RequestOptions.circleCropTransform()
    if (placeholder != 0) {
        options = options.placeholder(placeholder).error(placeholder)
    }
    Glide.with(this).load(url).apply(options).into(this)
}

/**
 * Sets the bottom margin of view in pixels.
 */
fun marginBottom(view: View, margin: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = margin
    view.layoutParams = params
}

/**
 * Reads the pixel size of the image at path without decoding it and hands it to callback.
 */
fun Activity.getImageWidthHeight(path: String?, callback: (Size) -> Unit) {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    callback(Size(options.outWidth, options.outHeight))
}

private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * True when view was clicked less than interval ms ago; the time of this click is kept.
 */
fun isDoubleClick(view: View, interval: Long): Boolean {
    val now = System.currentTimeMillis()
    val last = lastClickTimes[view] ?: 0L
    lastClickTimes[view] = now
    return now - last < interval
}
