/*
 * Gates app features behind Android runtime permissions. A feature passes an array of permission
 * strings, and these are turned into a readable label that also serves as the key in
 * permissionDenyList. If every permission is already granted, onGranted runs at once. If that key
 * was marked denied earlier, the user goes straight to a tips dialog that points at system
 * settings. Otherwise an explanation dialog is shown first, and only its callback starts the
 * system request, whose denial marks the key so later calls skip the explanation.
 */
package com.talrivel.translator.manager

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.common.frame.extension.openSetting
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.PermissionsHelper
import com.common.frame.utils.Res
import com.common.frame.utils.Utils
import com.common.frame.widget.VideoTutorialDialog
import com.hjq.permissions.XXPermissions
import com.talrivel.translator.cache.permissionDenyList
import com.talrivel.translator.widget.CommonTipsDialog
import com.talrivel.translator.widget.PermissionRequestDialog
import com.talrivel.translator.widget.PermissionTipsDialog
import com.talrivel.translator.R

object PermissionManager {
    /**
     * 获取权限名称组合
     */
    private fun getPermissionName(perms: List<String>): String {
        return getPermissionName(perms.toTypedArray())
    }

    /**
     * 获取权限名称组合
     */
    private fun getPermissionName(perms: Array<String>): String {
        // Builds a "、"-separated label by mapping each known permission string to its display
        // name; strings not listed in the when add nothing, so an empty or fully unknown input
        // yields "".
        val sb = StringBuilder()
        perms.forEach {
            when (it) {
                "android.permission.CAMERA" -> sb.append("相机、")
                "android.permission.RECORD_AUDIO" -> sb.append("音频(麦克风)、")
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO" -> {
                    // The three media-read permissions share one storage label, so the contains
                    // check keeps it from being appended more than once.
                    if (!sb.contains("文件管理存储、")) {
                        sb.append("文件管理存储、")
                    }
                }

                "android.permission.MANAGE_EXTERNAL_STORAGE" -> sb.append("所有文件管理、")
                "android.permission.READ_PHONE_STATE" -> sb.append("读取电话状态、")
                "android.permission.NOTIFICATION_SERVICE" -> sb.append("通知栏权限、")
                "android.permission.READ_CONTACTS" -> sb.append("读取联系人、")
                "android.permission.READ_CALL_LOG" -> sb.append("读取通话记录、")
                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE" -> sb.append("通知、")
                "com.android.permission.GET_INSTALLED_APPS" -> sb.append("读取应用列表权限、")
                "android.permission.READ_PHONE_NUMBERS" -> sb.append("读取手机号码、")
                "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS",
                "android.permission.RECEIVE_WAP_PUSH", "android.permission.READ_SMS" -> {
                    // All SMS/MMS/WAP permissions collapse into one SMS label in the same way.
                    if (!sb.contains("短信、")) {
                        sb.append("短信、")
                    }
                }

                "android.permission.POST_NOTIFICATIONS" -> sb.append("发送通知权限、")
            }
        }
        // 去掉末尾的分隔符
        if (sb.isNotEmpty()) {
            // Drops only the final separator, which is a single char. For example, [RECORD_AUDIO,
            // READ_MEDIA_VIDEO, READ_MEDIA_IMAGES] gives the audio label, "、", the storage label
            // and a trailing "、", which becomes the audio label, "、" and the storage label.
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * 判断是否授予所有权限
     */
    private fun isGranted(permissionList: Array<String>): Boolean {
        // Checks against the application context, so it needs no activity and is true only when
        // every entry in the array is granted.
        return XXPermissions.isGranted(Utils.getApp(), permissionList)
    }

    /**
     * 申请权限
     */
    fun requestPermission(
        activity: FragmentActivity, dialog: DialogFragment?, perms: Array<String>,
        permissionCacheName: String,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        // Hands the actual system request to PermissionsHelper; the dialog argument, if any, is
        // closed on either outcome before the caller's callback runs.
        PermissionsHelper.request(activity, perms) {
            onAllGranted {
                // 关闭弹窗
                dialog?.dismissAllowingStateLoss()
                onGranted.invoke()
            }
            // The block receives the list of refused permissions. The key is marked 1 here, so the
            // next requirePermission call with the same label skips the explanation and system
            // prompt and goes straight to the tips dialog.
            onDenied {
                // 关闭弹窗
                dialog?.dismissAllowingStateLoss()
                onDenied?.invoke()
                // 记录该权限已被拒绝
                setPermissionDenyList(permissionCacheName, 1)
                // The label is built from the refused permissions only, not from the full request.
                showTips(activity, it, "请在手机系统权限开启<b>${getPermissionName(it)}</b>权限")
            }
        }
    }

    /**
     * 显示提示对话框
     */
    fun showTips(
        activity: FragmentActivity,
        permissionList: List<String>,
        content: String = "请在手机系统权限开启对应权限"
    ) {
        val tutorialPath = ""
        // 判断是否设置了，触发教程字段
        if (tutorialPath.isNotBlank()) {
            CommonTipsDialog()
                .setTitle("权限获取")
                .setContent(content)
                .setLeftText("教程")
                .setLeftCallback {
                    VideoTutorialDialog()
                        .setPath(tutorialPath)
                        .show(activity)
                }
                .setRightText("设置")
                .setRightCallback { activity.openSetting() }
                .show(activity)
        } else {
            // Settings-only variant: a single button that routes to the right system screen.
            CommonTipsDialog()
                .setTitle("权限获取")
                .setContent(content)
                .setRightText("设置")
                .setRightCallback {
                    // 判断权限是否为管理外部存储权限，这个单独申请
                    if (permissionList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        // All-files access is not toggled on the ordinary app settings page, so it
                        // gets its own screen whenever it is among the listed permissions.
                        requestManageExternalStoragePermission(activity)
                    } else {
                        activity.openSetting()
                    }
                }
                .show(activity)
        }
    }

    /**
     * 申请所有文件管理权限
     */
    fun requestManageExternalStoragePermission(activity: FragmentActivity) {
        // 判断是否是 Android 11 及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 (Android 11) and above has a dedicated all-files-access screen; below that
            // the generic app settings page is used.
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            // The package Uri scopes the screen to this app rather than the list of all apps.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        } else {
            // 引导用户到系统设置页面
            activity.openSetting()
        }
    }

    /**
     * 设置权限拒绝列表
     */
    fun setPermissionDenyList(key: String, value: Int) {
        // Copies the stored map, changes one entry and assigns the whole map back, so the change
        // goes through the property's setter instead of mutating the current map in place; the
        // same key is simply overwritten.
        val permissionMap = permissionDenyList.toMutableMap()
        permissionMap[key] = value
        permissionDenyList = permissionMap
    }

    /**
     * 显示权限申请弹窗
     */
    private fun showPermissionRequestDialog(
        activity: FragmentActivity, perms: Array<String>,
        permissionCacheName: String, content: String,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        // The title is the permission label with separators removed, the same string used as the
        // deny-list key.
        PermissionRequestDialog().withTitle(permissionCacheName).withContent(content)
            .apply {
                // The dialog passes itself into this callback, so requestPermission can dismiss it
                // once the system result arrives.
                setShowDialog {
                    requestPermission(
                        activity, it, perms, permissionCacheName, onDenied, onGranted
                    )
                }
            }.show(activity)
    }

    /**
     * 显示权限申请小弹窗
     */
    private fun showPermissionTipsDialog(
        activity: FragmentActivity, perms: Array<String>,
        permissionCacheName: String, content: String,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        // The compact dialog variant passes null for the dialog, so requestPermission dismisses
        // nothing on this path.
        PermissionTipsDialog().withContent(content).setCallback {
            requestPermission(
                activity, null, perms, permissionCacheName, onDenied, onGranted
            )
        }.show(activity)
    }

    /**
     * 申请音频权限(麦克风)
     */
    fun requireAudioPermission(
        functionName: String = "音频(麦克风)", showCenter: Boolean = false,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        requirePermission(arrayOf("android.permission.RECORD_AUDIO"), functionName, showCenter, onDenied, onGranted)
    }

    /**
     * 申请音频和存储权限
     */
    fun requireAudioStorePermission(
        functionName: String = "音频和存储", showCenter: Boolean = false,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        // 创建权限组列表
        val pes = arrayOf(
            "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO"
        )
        requirePermission(pes, functionName, showCenter, onDenied, onGranted)
    }

    /**
     * 申请相机权限
     */
    fun requireCameraPermission(
        functionName: String = "拍摄", showCenter: Boolean = false,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        requirePermission(arrayOf("android.permission.CAMERA"), functionName, showCenter, onDenied, onGranted)
    }

    /**
     * 申请相机和存储权限
     */
    fun requireCameraStorePermission(
        functionName: String = "相机和存储", showCenter: Boolean = false,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        // 创建权限组列表
        val pes = arrayOf(
            "android.permission.CAMERA", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
        )
        requirePermission(pes, functionName, showCenter, onDenied, onGranted)
    }

    /**
     * 申请管理存储权限
     */
    fun requireManageStoragePermission(
        functionName: String = "所有文件管理", showCenter: Boolean = true,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        // 通过版本判断是否需要动态申请
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // On API 29 (Q) and below, all-files access is not requested; it falls back to the
            // media-read group and always uses the full-size dialog regardless of showCenter.
            requireStorePermission(functionName, false, onDenied, onGranted)
        } else {
            val pe = arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")
            // On API 30 and above, the single all-files permission is requested; a later denial
            // shows tips whose button opens the all-files screen.
            requirePermission(pe, functionName, showCenter, onDenied, onGranted)
        }
    }

    /**
     * 申请存储权限
     */
    fun requireStorePermission(
        functionName: String = "存储", showCenter: Boolean = false,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        // 创建权限组列表
        val pes = arrayOf(
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO"
        )
        requirePermission(pes, functionName, showCenter, onDenied, onGranted)
    }

    /**
     * 申请发送短信
     */
    fun requireSmsPermission(
        functionName: String = "发送短信", showCenter: Boolean = false,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        requirePermission(arrayOf("android.permission.SEND_SMS"), functionName, showCenter, onDenied, onGranted)
    }

    /**
     * 申请权限(单个权限)
     */
    fun requirePermission(
        permission: String,
        functionName: String,
        showCenter: Boolean = false,
        onDenied: (() -> Unit)? = null,
        onGranted: () -> Unit
    ) {
        // Wraps the single permission in an array so it follows the same label, key and dialog
        // path as a group.
        requirePermission(arrayOf(permission), functionName, showCenter, onDenied, onGranted)
    }

    /**
     * 申请权限(权限组)
     */
    fun requirePermission(
        perms: Array<String>,
        functionName: String,
        showCenter: Boolean = false,
        onDenied: (() -> Unit)? = null,
        onGranted: () -> Unit
    ) {
        // The label feeds both the key and the dialog text. For example, CAMERA plus the three
        // media permissions gives the camera label, "、" and the storage label; the key is the same
        // text with "、" removed.
        val pn = getPermissionName(perms)
        val permissionCacheName = pn.replace("、", "")
        val content =
            "为了确保您在使用时能够实现${functionName}功能，\"${Res.getString(R.string.app_name)}\"需要申请${pn}权限"
        // Grouped requests with identical labels share one deny-list entry even if their arrays
        // differ.
        requirePermission(perms, permissionCacheName, content, showCenter, onDenied, onGranted)
    }

    /**
     * 申请权限(权限组)
     */
    fun requirePermission(
        perms: Array<String>,
        permissionCacheName: String, content: String,
        showCenter: Boolean = false,
        onDenied: (() -> Unit)? = null, onGranted: () -> Unit
    ) {
        // Works on whatever activity is current; if there is none, or it is not a
        // FragmentActivity, nothing runs, and neither callback is invoked.
        val activity = ActivityManager.currentActivity as? FragmentActivity
        activity?.run {
            // 判断是否授予该权限
            if (isGranted(perms)) {
                onGranted.invoke()
            } else {
                // 判断用户之前是否拒绝过该权限
                if (permissionDenyList[permissionCacheName] == 1) {
                    // A request marked as denied before reports denial immediately and never shows
                    // the system prompt again from here; only granting in settings makes the first
                    // isGranted check pass.
                    onDenied?.invoke()
                    // 创建权限拒绝列表
                    val pl = XXPermissions.getDenied(activity, perms)
                    val list = XXPermissions.getDenied(activity, perms)
                    showTips(activity, pl, "请在手机系统权限开启${getPermissionName(list)}权限")
                    return@run
                }
                // 判断是否同意了权限
                if (isGranted(perms)) {
                    onGranted.invoke()
                } else {
                    // showCenter picks the compact tips dialog; otherwise the titled request
                    // dialog is shown, and both start the request only from their callback.
                    if (showCenter) {
                        showPermissionTipsDialog(
                            activity, perms, permissionCacheName, content, onDenied, onGranted,
                        )
                    } else {
                        showPermissionRequestDialog(
                            activity, perms, permissionCacheName, content, onDenied, onGranted
                        )
                    }
                }
            }
        }
    }
}
