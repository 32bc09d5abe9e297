package com.talrivel.translator.widget

import android.content.Context
import android.graphics.Color
import com.common.frame.base.BasePopup
import com.talrivel.translator.R
import com.talrivel.translator.databinding.PopupBubbleBinding

/**
 * The one-time tip bubble shown under a play icon; callers place it with showPopupWindow(x, y).
 * A tap on the bubble closes it.
 */
class BubblePopup(context: Context) : BasePopup<PopupBubbleBinding>(context) {

    override fun getLayoutId() = R.layout.popup_bubble

    override fun initView() {
        // The bubble sits over the list, so the screen behind it is not dimmed.
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initListener() {
        binding.rootLayout.setOnClickListener { dismiss() }
    }
}
