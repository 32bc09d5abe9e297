package com.common.frame.extension

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.common.frame.utils.Utils

/**
 * Click listener that ignores a click coming within interval ms of the last accepted one.
 */
fun View.setSingleClick(interval: Long = 500L, onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            onClick(it)
        }
    }
}

/**
 * Tells a double tap from a single tap: doubleClick for the first, singleClick for the second.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.addTouchListener(doubleClick: (View) -> Unit, singleClick: (View) -> Unit) {
    val view = this
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            singleClick(view)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleClick(view)
            return true
        }
    })
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}

fun View?.removeFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

/**
 * The view's position on screen, [x, y].
 */
val View.location: IntArray
    get() = IntArray(2).also { getLocationOnScreen(it) }

/**
 * Turns off the change animation, so updating an item does not flash it.
 */
fun RecyclerView.cancelAnimator() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * Shows text with clickable spans: links are made clickable and the press highlight is hidden.
 */
fun TextView.setSpannedString(text: CharSequence?) {
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    this.text = text
}

fun Int.dpToPx(): Int = (this * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

fun Float.dpToPx(): Int = (this * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

/**
 * Shows the first frame of the video at path, with rounded corners.
 */
fun ImageView.loadVideoFirstThumbRound(path: String?, radius: Int = 8.dpToPx()) {
    Glide.with(this)
        .load(path)
        .apply(RequestOptions.frameOf(0).transform(CenterCrop(), RoundedCorners(radius)))
        .into(this)
}
