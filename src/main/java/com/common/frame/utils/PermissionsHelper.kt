package com.common.frame.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permission requests with a small DSL:
 * `PermissionsHelper.request(activity, perms) { onAllGranted { } ; onDenied { denied -> } }`.
 */
object PermissionsHelper {

    class Callback {
        internal var granted: (() -> Unit)? = null
        internal var denied: ((List<String>) -> Unit)? = null

        fun onAllGranted(block: () -> Unit) {
            granted = block
        }

        fun onDenied(block: (List<String>) -> Unit) {
            denied = block
        }
    }

    @JvmStatic
    fun isGranted(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Already granted permissions answer at once; otherwise the system dialog is shown through a
     * headless fragment and the result is reported when it closes.
     */
    fun request(activity: FragmentActivity, permissions: Array<String>, init: Callback.() -> Unit) {
        val callback = Callback().apply(init)
        if (isGranted(activity, *permissions)) {
            callback.granted?.invoke()
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: Callback? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (permissions.isEmpty()) {
                removeSelf()
            } else {
                @Suppress("DEPRECATION")
                requestPermissions(permissions, REQUEST_CODE)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            if (denied.isEmpty() && permissions.isNotEmpty()) {
                callback?.granted?.invoke()
            } else {
                callback?.denied?.invoke(denied.ifEmpty { this.permissions.toList() })
            }
            removeSelf()
        }

        private fun removeSelf() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "PermissionsHelper"
            const val REQUEST_CODE = 0x51
        }
    }
}
