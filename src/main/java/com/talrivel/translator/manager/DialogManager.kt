/*
 * Runs an action only once the user has agreed to the service and privacy agreements. A CheckBox
 * holds the consent state. If it is unchecked, a tips dialog with clickable links to both
 * agreements asks for consent, and continuing checks the box before running the action.
 */
package com.talrivel.translator.manager

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.common.frame.extension.appendClickable
import com.talrivel.translator.R
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.ui.web.WebActivity
import com.talrivel.translator.widget.CommonTipsDialog

object DialogManager {

    /**
     * 展示登录提示框
     */
    fun showLoginTipsDialog(activity: FragmentActivity, view: CheckBox, callback: () -> Unit) {
        // When the box is already checked, the callback runs at once and no dialog is shown.
        if (view.isChecked) {
            callback.invoke()
        } else {
            CommonTipsDialog().setSpanned(
                SpannedString(SpannableStringBuilder().apply {
                    append("我已阅读并同意")
                    // The link URL is read from appInfo when the link is tapped, not when the
                    // dialog is built.
                    appendClickable("《服务协议》", R.color.colorPrimaryOrange) {
                        WebActivity.startTo(activity, appInfo.dataDictionary.userAgree, "服务协议")
                    }
                    append("及")
                    appendClickable("《隐私协议》", R.color.colorPrimaryOrange) {
                        WebActivity.startTo(activity, appInfo.dataDictionary.privateAgree, "隐私协议")
                    }
                })
            ).setLeftText("取消").setRightText("继续").setRightCallback {
                // The box is checked before the callback, so later calls skip the dialog.
                view.isChecked = true
                callback.invoke()
            }.show(activity)
        }
    }
}
