/*
 * Tips dialog showing HTML content and a line with clickable links to the user agreement and
 * privacy agreement. Close only dismisses, while confirm calls the stored listener first and then
 * dismisses. content and listener are set by chained calls before the dialog is shown, because
 * initView reads content once.
 */
package com.talrivel.translator.widget

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.extension.appendClickable
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.ScreenUtil
import com.talrivel.translator.R
import com.talrivel.translator.constant.Constant
import com.talrivel.translator.databinding.DialogPermissionTipsBinding
import com.talrivel.translator.ui.web.WebActivity

class PermissionTipsDialog : BaseDialogFragment<DialogPermissionTipsBinding>() {

    override fun getLayoutId() = R.layout.dialog_permission_tips

    /**
     * Optional; if it is null, confirm only closes the dialog.
     */
    var listener: (() -> Unit)? = null

    override fun getMargin(): Int = ScreenUtil.dip2px(requireContext(), 50f)

    var content = ""

    override fun initListener() {
        binding.closeView.setSingleClick {
            dismissAllowingStateLoss()
        }

        binding.confirmView.setSingleClick {
            // The listener runs before the dismiss call.
            listener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.tvContent.setHtmlText(content)
        // Builds plain text joined with two clickable parts in R.color.blue, each of which opens
        // its agreement in WebActivity.
        binding.tvTips.setSpannedString(SpannedString(SpannableStringBuilder().apply {
            append("您可以查看")
            appendClickable("《用户协议》", R.color.blue) {
                WebActivity.startTo(context, "http://cdn.app.example/translate/userAgree.html", "用户协议")
            }
            append("和")
            appendClickable("《隐私协议》", R.color.blue) {
                WebActivity.startTo(context, Constant.privateAgree, "隐私协议")
            }
        }))
    }

    /**
     * Returns this so it can be chained with setCallback; it has no effect once initView has run.
     */
    fun withContent(content: String): PermissionTipsDialog {
        this.content = content
        return this
    }

    fun setCallback(listener: () -> Unit): PermissionTipsDialog {
        this.listener = listener
        return this
    }
}
