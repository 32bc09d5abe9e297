/*
 * Gates audio, camera and storage features behind runtime permissions, and runs the caller's
 * callback only once the needed permissions are held. Each request function follows the same path.
 * If the permissions are already granted, the callback runs at once. If the matching refusal flag
 * from the cache package is set, the system prompt is skipped and a dialog pointing to app
 * settings is shown. Otherwise an explanatory tips dialog appears first, and its callback starts
 * the real request. Any refusal sets that flag, so later calls for the same kind go straight to
 * the settings dialog.
 */
package com.talrivel.translator.utils

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.talrivel.translator.R
import com.common.frame.extension.openSetting
import com.common.frame.utils.PermissionsHelper
import com.common.frame.utils.Res
import com.talrivel.translator.cache.refuseAudioPermission
import com.talrivel.translator.cache.refuseCameraPermission
import com.talrivel.translator.cache.refuseStorePermission
import com.talrivel.translator.widget.CommonTipsDialog
import com.talrivel.translator.widget.PermissionTipsDialog
import com.tbruyelle.rxpermissions2.Permission

object PermissionManager {

    fun requestAudioPermission(
        functionName: String = "录音",
        activity: FragmentActivity,
        callback: (() -> Unit)? = null
    ) {
        // Android 13 (API 33, TIRAMISU) replaced the broad storage permissions with per-media
        // ones, so the set checked depends on the SDK. On API 33 this is RECORD_AUDIO plus
        // READ_MEDIA_AUDIO, and below it RECORD_AUDIO plus both external-storage permissions.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // The whole array is spread into the varargs, so a partly granted set does not skip the
        // request.
        if (PermissionsHelper.isGranted(activity, *permission)) {
            callback?.invoke()
            return
        }
        // The user already refused once: send them to the system settings instead
        if (refuseAudioPermission) {
            showDialog(activity, "为了正常使用功能，请开启音频和存储权限")
            return
        }
        // The system request runs only inside this tips dialog's callback, so the explanation
        // always comes before the prompt.
        PermissionTipsDialog().withContent("为了确保您在使用时能够实现${functionName}功能，\"${Res.getString(R.string.app_name)}\"需要申请音频和文件管理存储权限").setCallback {
            PermissionsHelper.checkPermission(activity, permission, object : PermissionsHelper.OnSimplePermissionListener() {
                override fun onFinish(allowed: Array<out Permission>, refused: Array<out Permission>, neverAsk: Array<out Permission>) {
                    // Success needs both lists empty. For example, granting RECORD_AUDIO but
                    // denying READ_MEDIA_AUDIO counts as a refusal and sets the flag.
                    if (neverAsk.isEmpty() && refused.isEmpty()) {
                        callback?.invoke()
                    } else {
                        // Recording the refusal means the next call skips the tips dialog and the
                        // system prompt and shows the settings dialog directly.
                        refuseAudioPermission = true
                        showDialog(activity, "为了正常使用功能，请开启音频和存储权限")
                    }
                }
            })
        }.show(activity)
    }

    /**
     * Unlike the audio request, activity is nullable here and is passed on as-is to the helper and
     * the dialogs.
     */
    fun requestCameraPermission(
        functionName: String = "拍摄",
        activity: FragmentActivity?,
        callback: (() -> Unit)? = null
    ) {
        if (PermissionsHelper.isGranted(activity, Manifest.permission.CAMERA)) {
            callback?.invoke()
            return
        }
        if (refuseCameraPermission) {
            showDialog(activity, "为了正常使用功能，请开启摄像头权限")
            return
        }
        PermissionTipsDialog().withContent("为了确保您在使用时能够实现${functionName}功能，\"${Res.getString(R.string.app_name)}\"需要申请相机权限").setCallback {
            // The request goes through checkCameraPermission rather than an explicit permission
            // array, so what is asked is decided inside PermissionsHelper.
            PermissionsHelper.checkCameraPermission(activity, object : PermissionsHelper.OnSimplePermissionListener() {
                override fun onFinish(allowed: Array<out Permission>, refused: Array<out Permission>, neverAsk: Array<out Permission>) {
                    if (neverAsk.isEmpty() && refused.isEmpty()) {
                        callback?.invoke()
                    } else {
                        refuseCameraPermission = true
                        showDialog(activity, "为了正常使用功能，请开启摄像头权限")
                    }
                }
            })
        }.show(activity)
    }

    fun requireStorePermission(
        functionName: String = "存储",
        activity: FragmentActivity?,
        callback: (() -> Unit)? = null
    ) {
        // On API 33 and above, all three media permissions must already be held for the callback
        // to run without a prompt.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        if (PermissionsHelper.isGranted(activity, *permission)) {
            callback?.invoke()
            return
        }
        if (refuseStorePermission) {
            showDialog(activity, "为了正常使用功能，请开启存储权限")
            return
        }
        PermissionTipsDialog().withContent("为了确保您在使用时能够实现${functionName}功能，\"${Res.getString(R.string.app_name)}\"需要申请存储权限").setCallback {
            // checkStorePermission takes no array, so the permissions it requests are chosen by
            // PermissionsHelper, not by the array used for the isGranted check above.
            PermissionsHelper.checkStorePermission(activity, object : PermissionsHelper.OnSimplePermissionListener() {
                override fun onFinish(allowed: Array<out Permission>, refused: Array<out Permission>, neverAsk: Array<out Permission>) {
                    if (neverAsk.isEmpty() && refused.isEmpty()) {
                        callback?.invoke()
                    } else {
                        refuseStorePermission = true
                        showDialog(activity, "为了正常使用功能，请开启存储权限")
                    }
                }
            })
        }.show(activity)
    }

    /**
     * Shared fallback for every refusal path. Its right button opens the app's settings screen. If
     * activity is null, the safe call skips openSetting and nothing opens.
     */
    private fun showDialog(activity: FragmentActivity?, tips: String) {
        CommonTipsDialog().setContent(tips).setRightText("去设置").setRightCallback {
            activity?.openSetting()
        }.show(activity)
    }
}
