/*
 * Full-height dialog that collects a URL: tapping the image passes non-blank text to listener and
 * closes, while tapping the outer layout just closes.
 */
package com.talrivel.translator.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.R
import com.talrivel.translator.databinding.DialogInputUrlBinding

class InputUrlDialog : BaseDialogFragment<DialogInputUrlBinding>() {
    override fun getLayoutId() = R.layout.dialog_input_url
    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getHeight() = -1

    var listener: ((url: String) -> Unit)? = null

    override fun initListener() {
        binding.linearLayout.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.imageView.setSingleClick {
            val url = binding.urlEditText.text.toString()
            // Blank or whitespace-only input skips the listener but still dismisses.
            if (url.isNotBlank()) {
                listener?.invoke(url)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.urlEditText.requestFocus()
    }
}
