/*
 * Configurable confirm-style dialog: callers fill the public fields, usually through the chainable
 * setters that each return the same instance, before showing it, and initView then copies them
 * onto the bound views. The body comes from spanned if set, else from content rendered as HTML,
 * else the body view is hidden. Each button runs its optional callback and then dismisses, and the
 * framework's onDismiss override forwards every dismissal to the onDismiss hook.
 */
package com.talrivel.translator.widget

import android.content.DialogInterface
import android.text.SpannedString
import android.util.TypedValue
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.ScreenUtil
import com.talrivel.translator.R
import com.talrivel.translator.databinding.DialogCommomTipsBinding

class CommonTipsDialog : BaseDialogFragment<DialogCommomTipsBinding>() {
    var title: String = "提示"
    var content: String = ""
    /**
     * When non-null this takes priority over content and also forces a 13sp text size.
     */
    var spanned: SpannedString? = null
    var leftText: String = "取消"
    var rightText: String = "确定"
    var showLeftBtn = true
    var showRightBtn = true
    /**
     * Only reported through cancelable(); the base dialog decides how to apply it.
     */
    var canCancelable = true
    var leftCallback: (() -> Unit)? = null
    var rightCallback: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_commom_tips
    }
    override fun getMargin(): Int {
        // Converts 60dp to pixels for the base margin; requireContext throws if the fragment is
        // not attached.
        return ScreenUtil.dip2px(requireContext(), 60f)
    }

    override fun initListener() {
        binding.btnLeft.setSingleClick {
            leftCallback?.invoke()
            // The callback runs before dismissal; dismissAllowingStateLoss avoids the exception a
            // plain dismiss throws once state is saved.
            dismissAllowingStateLoss()
        }
        binding.btnRight.setSingleClick {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.titleTextView.text = title
        // Example: spanned set and content "a" shows the spanned text at 13sp and ignores content;
        // both unset hides the body, leaving title and buttons.
        if (spanned != null) {
            binding.tvContent.setSpannedString(spanned)
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else if (content.isNotBlank()) {
            binding.tvContent.setHtmlText(content)
        } else {
            binding.tvContent.isGone = true
        }
        binding.btnLeft.text = leftText
        binding.btnRight.text = rightText
        // Left uses isVisible and right uses isGone, but a false flag makes either button GONE.
        binding.btnLeft.isVisible = showLeftBtn
        binding.btnRight.isGone = !showRightBtn
    }

    override fun cancelable(): Boolean {
        return canCancelable
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The this qualifier reads the lambda property instead of recursing into this override,
        // and it runs after the base handling.
        this.onDismiss?.invoke()
    }

    // Chainable setters used when building the dialog
    fun setSpanned(spanned: SpannedString?,): CommonTipsDialog{
        this.spanned = spanned
        return this
    }
    fun setTitle(title: String,): CommonTipsDialog{
        this.title = title
        return this
    }
    fun setContent(content: String,): CommonTipsDialog{
        this.content = content
        return this
    }
    fun setLeftText(leftText: String,): CommonTipsDialog{
        this.leftText = leftText
        return this
    }
    fun setRightText(rightText: String,): CommonTipsDialog{
        this.rightText = rightText
        return this
    }
    fun setShowLeftBtn(showLeftBtn: Boolean,): CommonTipsDialog{
        this.showLeftBtn = showLeftBtn
        return this
    }
    fun setShowRightBtn(showRightBtn: Boolean,): CommonTipsDialog{
        this.showRightBtn = showRightBtn
        return this
    }
    fun setCanCancelable(cancelable: Boolean,): CommonTipsDialog{
        this.canCancelable = cancelable
        return this
    }
    /**
     * These setters take non-null lambdas, so a callback can be replaced through them but not
     * cleared.
     */
    fun setLeftCallback(leftCallback: () -> Unit,): CommonTipsDialog{
        this.leftCallback = leftCallback
        return this
    }
    fun setRightCallback(rightCallback: () -> Unit,): CommonTipsDialog{
        this.rightCallback = rightCallback
        return this
    }
    fun setDismiss(onDismiss: () -> Unit,): CommonTipsDialog{
        this.onDismiss = onDismiss
        return this
    }

}
