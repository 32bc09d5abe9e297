/*
 * Runs runtime permission requests whose outcome goes to a Callback that the caller fills in a DSL
 * block. request answers at once when every permission is already held. Otherwise it adds a
 * RequestFragment with no UI, which asks the system, splits the result into granted or denied,
 * calls the matching block and then removes itself. checkPermission builds on request and sorts
 * each answer, as rxpermissions Permission objects, into allowed, refused and neverAsk for an
 * OnSimplePermissionListener. The camera and storage variants only choose which permissions to ask
 * for.
 */
package com.common.frame.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.Permission

/**
 * Runtime permission requests with a small DSL:
 * `PermissionsHelper.request(activity, perms) { onAllGranted { } ; onDenied { denied -> } }`.
 */
object PermissionsHelper {

    /**
     * Holds at most one block per outcome, and a second call keeps the last block given. A block
     * left null means that outcome is dropped without notice.
     */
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

    /**
     * A null context gives false. An empty permission list gives true, because all() over no items
     * holds.
     */
    @JvmStatic
    fun isGranted(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Already granted permissions answer at once; otherwise the system dialog is shown through a
     * headless fragment and the result is reported when it closes.
     */
    fun request(activity: FragmentActivity, permissions: Array<String>, init: Callback.() -> Unit) {
        // The init block runs once here, before any check, so both blocks are set before an answer
        // can arrive.
        val callback = Callback().apply(init)
        if (isGranted(activity, *permissions)) {
            callback.granted?.invoke()
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        // The fragment is added by tag with no container. commitAllowingStateLoss lets it be added
        // even after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
    }

    /**
     * Answer of checkPermission: allowed, refused (may be asked again) and neverAsk (refused with
     * "don't ask again").
     */
    abstract class OnSimplePermissionListener {
        abstract fun onFinish(allowed: Array<out Permission>, refused: Array<out Permission>, neverAsk: Array<out Permission>)
    }

    /**
     * Requests permissions and sorts each answer for listener; a null activity asks nothing.
     */
    fun checkPermission(activity: FragmentActivity?, permissions: Array<String>, listener: OnSimplePermissionListener) {
        // With no activity, nothing is requested and the listener is never called.
        activity ?: return
        request(activity, permissions) {
            onAllGranted {
                // On full grant, every permission is reported as allowed with no rationale flag,
                // and the other two arrays are empty.
                listener.onFinish(permissions.map { Permission(it, true, false) }.toTypedArray(), emptyArray(), emptyArray())
            }
            onDenied { denied ->
                val answers = permissions.map { Permission(it, it !in denied, activity.shouldShowRequestPermissionRationale(it)) }
                val (allowed, notAllowed) = answers.partition { it.granted }
                val (refused, neverAsk) = notAllowed.partition { it.shouldShowRequestPermissionRationale }
                listener.onFinish(allowed.toTypedArray(), refused.toTypedArray(), neverAsk.toTypedArray())
            }
        }
    }

    fun checkCameraPermission(activity: FragmentActivity?, listener: OnSimplePermissionListener) =
        checkPermission(activity, arrayOf(android.Manifest.permission.CAMERA), listener)

    /**
     * From API 33 on, the three media permissions replace the two storage permissions.
     */
    fun checkStorePermission(activity: FragmentActivity?, listener: OnSimplePermissionListener) =
        checkPermission(activity, if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            arrayOf(android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO)
        else arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE), listener)

    class RequestFragment : Fragment() {
        // Set by request before the fragment is added. A fragment recreated by the system starts
        // with an empty array and a null callback, so it removes itself in onCreate.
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
            // Results with any other code are ignored, and the fragment stays.
            if (requestCode != REQUEST_CODE) return
            // A permission counts as denied when its result is missing or is not
            // PERMISSION_GRANTED; getOrNull covers a results array shorter than the names.
            val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            if (denied.isEmpty() && permissions.isNotEmpty()) {
                callback?.granted?.invoke()
            } else {
                // An empty result reports every requested permission as denied instead of an empty
                // list.
                callback?.denied?.invoke(denied.ifEmpty { this.permissions.toList() })
            }
            removeSelf()
        }

        private fun removeSelf() {
            // Uses the manager the fragment was added to, so the removal undoes the add made in
            // request.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "PermissionsHelper"
            const val REQUEST_CODE = 0x51
        }
    }
}
