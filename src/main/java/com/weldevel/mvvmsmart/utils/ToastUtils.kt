package com.weldevel.mvvmsmart.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.common.frame.utils.Utils

/**
 * Toasts from any thread.
 */
object ToastUtils {
    @JvmStatic
    fun showShort(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(msg: String?) = show(msg, Toast.LENGTH_LONG)

    /**
     * Shows a toast on the main thread whichever thread calls, and shows nothing for a null or
     * empty message.
     */
    private fun show(msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), msg, duration).show()
        } else {
            // Off the main thread the toast is posted to the main looper, where a toast has to be
            // made.
            Handler(Looper.getMainLooper()).post { Toast.makeText(Utils.getApp(), msg, duration).show() }
        }
    }
}
