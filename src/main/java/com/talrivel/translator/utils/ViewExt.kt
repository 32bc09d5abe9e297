package com.talrivel.translator.utils

import android.widget.ImageButton

/**
 * Presses the button as a finger would: performs the click and shows the pressed state for
 * [delay] milliseconds.
 */
fun ImageButton.simulateClick(delay: Long = 100L) {
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}
