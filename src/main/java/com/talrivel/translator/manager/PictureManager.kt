/*
 * Opens the PictureSelector gallery or camera for images and videos, then hands the picked
 * LocalMedia back through the caller's callback. Each public method first asks PermissionManager
 * for storage or camera permission and builds the selector only inside the grant block, so nothing
 * opens if permission is refused. Results arrive in an OnResultCallbackListener. Cancel is ignored
 * everywhere, so the caller's callback simply never runs. A PictureSelectorStyle that tints text
 * with one theme color is built once when the object is first used.
 */
package com.talrivel.translator.manager

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.common.frame.base.getImageWidthHeight
import com.common.frame.extension.getColor
import com.common.frame.lifecycle.ActivityManager
import com.talrivel.translator.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.talrivel.translator.manager.GlideImageEngine

object PictureManager {

    /**
     * Built in the object initializer, so getColor runs on first access to PictureManager. The
     * back arrow uses one drawable for both the list and preview title bars.
     */
    val pictureSelectorStyle = PictureSelectorStyle().also {
        val color = getColor(R.color.app_color_theme_2)
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.titleLeftBackResource = R.mipmap.ps_back
        titleBarStyle.previewTitleLeftBackResource = R.mipmap.ps_back
        it.titleBarStyle = titleBarStyle
        //主样式
        val mainStyle = SelectMainStyle()
        mainStyle.selectNormalTextColor = color
        mainStyle.selectTextColor = color
        //预览区域的字体颜色
        mainStyle.previewSelectTextColor = color
        // Number style shows the selection order as a number in the check badge, both in the grid
        // and in preview.
        mainStyle.isSelectNumberStyle = true
        mainStyle.isPreviewSelectNumberStyle = true
        it.selectMainStyle = mainStyle
        //底部导航颜色
        val bottomNavBarStyle = BottomNavBarStyle()
        //预览
        bottomNavBarStyle.bottomPreviewNormalTextColor = color
        bottomNavBarStyle.bottomPreviewSelectTextColor = color
        //编辑
        bottomNavBarStyle.bottomEditorTextColor = color
        //原图大小
        bottomNavBarStyle.bottomOriginalTextColor = color
        it.bottomBarStyle = bottomNavBarStyle
    }

    /**
     * 查看相册
     * @param functionName String
     * @param callback Function1<LocalMedia, Unit>?
     */
    fun openAlbum(
        functionName: String = "查看相册",
        activity: Activity? = ActivityManager.getCurrentActivity(),
        callback: ((LocalMedia) -> Unit)? = null
    ) {
        // The activity default is evaluated when openAlbum is called, not when permission is
        // granted. A null activity makes the grant block do nothing.
        PermissionManager.requireStorePermission(functionName) {
            activity?.let {
                // Single selection without the camera tile, limited to jpeg, png and jpg MIME
                // types.
                PictureSelector.create(it)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.InstanceHolder.instance)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDisplayCamera(false)
                    .setQueryOnlyMimeType("image/jpeg", "image/png", "image/jpg")
                    .forResult(object : OnResultCallbackListener<LocalMedia> {

                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                // Single mode yields at most one item, and an empty result leaves
                                // the callback uncalled.
                                callback?.invoke(result[0])
                            }

                        }

                        override fun onCancel() {

                        }

                    })
            }
        }
    }

    fun openCamera(
        functionName: String = "拍摄",
        activity: FragmentActivity,
        callback: ((LocalMedia) -> Unit)? = null
    ) {
        PermissionManager.requireCameraPermission(functionName) {
            activity?.let {
                PictureSelector.create(it)
                    .openCamera(SelectMimeType.ofImage())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {

                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                // The captured file at realPath is measured first, and its width
                                // and height are written into the LocalMedia. The callback runs
                                // only inside that measurement callback, after the size is set.
                                activity.getImageWidthHeight(result[0].realPath) {
                                    result[0].width = it.width
                                    result[0].height = it.height
                                    callback?.invoke(result[0])
                                }
                            }

                        }

                        override fun onCancel() {

                        }

                    })
            }
        }
    }

    /**
     * 查看相册
     * @param functionName String
     * @param callback Function1<ArrayList<LocalMedia>, Unit>?
     */
    fun openMultipleAlbum(
        functionName: String = "查看相册",
        activity: FragmentActivity,
        num: Int = 9,
        callback: ((ArrayList<LocalMedia>) -> Unit)? = null
    ) {
        PermissionManager.requireStorePermission(functionName) {
            activity?.let {
                PictureSelector.create(it)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.InstanceHolder.instance)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isDisplayCamera(false)
                    .setQueryOnlyMimeType("image/jpeg", "image/png", "image/jpg")
                    .setMaxSelectNum(num)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {

                        override fun onResult(result: ArrayList<LocalMedia>) {

                            // Unlike the single-item pickers, this passes the list even when it is
                            // empty, so callers must handle zero items. num caps the selection and
                            // is 9 by default.
                            callback?.invoke(result)
                        }

                        override fun onCancel() {

                        }

                    })
            }
        }
    }

    /**
     * 录像
     * @param functionName String
     * @param callback Function1<LocalMedia, Unit>?
     */
    fun openVideo(functionName: String = "录像", callback: ((LocalMedia) -> Unit)? = null) {
        PermissionManager.requireCameraPermission(functionName) {
            // The current activity is looked up only after permission is granted, not when
            // openVideo is called. If none is found, recording never starts.
            ActivityManager.getCurrentActivity()?.let { activity ->
                PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofVideo())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {

                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                callback?.invoke(result[0])
                            }
                        }

                        override fun onCancel() {

                        }

                    })
            }
        }
    }

    /**
     * 选择视频
     * @param functionName String
     * @param callback Function1<ArrayList<LocalMedia>, Unit>?
     */
    fun selectVideo(
        functionName: String = "选择视频",
        activity: Activity? = ActivityManager.getCurrentActivity(),
        num: Int = 9,
        callback: ((ArrayList<LocalMedia>) -> Unit)? = null
    ) {
        // No MIME filter is set, so any video type the gallery lists can be picked, up to num
        // items.
        PermissionManager.requireStorePermission(functionName) {
            activity?.let {
                PictureSelector.create(it)
                    .openGallery(SelectMimeType.ofVideo())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setImageEngine(GlideImageEngine.InstanceHolder.instance)
                    .setMaxSelectNum(num)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {

                        override fun onResult(result: ArrayList<LocalMedia>) {

                            // An empty list is dropped here, so the callback always receives at
                            // least one video.
                            if (result.isNotEmpty()) {
                                callback?.invoke(result)
                            }

                        }

                        override fun onCancel() {

                        }

                    })
            }
        }
    }
}
