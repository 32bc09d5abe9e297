/*
 * Full-height dialog the user cannot cancel that explains a permission, with a title and HTML
 * content set by chained calls before it is shown. Once initView has filled the texts, it calls
 * the onShown callback with this dialog.
 */
package com.talrivel.translator.widget

import android.view.ViewGroup
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.talrivel.translator.R
import com.talrivel.translator.databinding.DialogPermissionRequestBinding

class PermissionRequestDialog : BaseDialogFragment<DialogPermissionRequestBinding>() {

    override fun getLayoutId() = R.layout.dialog_permission_request

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun cancelable() = false

    /**
     * Read only in initView, so it must be set before the dialog is shown.
     */
    var title: String = ""
    var content: String = ""

    override fun initView() {
        binding.secondTextView.text = "${title}权限使用说明"
        binding.firstTextView.setHtmlText(content)
        // Runs after the texts are set, so the callback sees a filled dialog.
        onShown?.invoke(this)
    }

    /**
     * Runs with this dialog once it is shown, e.g. to make the system request under it.
     */
    private var onShown: ((PermissionRequestDialog) -> Unit)? = null

    /**
     * Replaces any earlier callback and returns nothing, so it cannot be chained like the
     * with-methods.
     */
    fun setShowDialog(listener: (PermissionRequestDialog) -> Unit) {
        onShown = listener
    }

    fun withTitle(title: String): PermissionRequestDialog {
        this.title = title
        return this
    }

    fun withContent(content: String): PermissionRequestDialog {
        this.content = content
        return this
    }
}
