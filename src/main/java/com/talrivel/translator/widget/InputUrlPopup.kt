/*
 * Top-gravity popup for entering a URL: it focuses the field when built and, on an icon tap,
 * forwards any non-blank text to listener before dismissing.
 */
package com.talrivel.translator.widget

import android.content.Context
import android.view.Gravity
import com.common.frame.base.BasePopup
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.R
import com.talrivel.translator.databinding.PopupInputUrlBinding

class InputUrlPopup(context: Context) : BasePopup<PopupInputUrlBinding>(context) {
    var listener: ((url: String) -> Unit)? = null
    override fun initView() {
        setPopupGravity(Gravity.TOP)
        binding.urlInput.requestFocus()
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_input_url
    }

    override fun initListener() {
        binding.urlIcon.setSingleClick {
            val url = binding.urlInput.text.toString()
            // Whitespace-only text is dropped silently; the popup closes either way.
            if (url.isNotBlank()) {
                listener?.invoke(url)
            }
            dismiss()
        }
    }

}
