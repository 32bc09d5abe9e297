/*
 * Shows a centered, screen-wide tips dialog. show fills it from a TipsEvent and stores the event.
 * The confirm button passes that stored event to listener and then dismisses, while close and
 * cancel only dismiss.
 */
package com.common.frame.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import com.common.frame.R
import com.common.frame.base.BaseDialog
import com.common.frame.base.setHtmlText
import com.common.frame.bean.TipsEvent
import com.common.frame.databinding.DialogTipsBinding
import com.common.frame.utils.ScreenUtil

/**
 * @Description: 提示弹框
 */
class TipsDialog(context: Context) : BaseDialog<DialogTipsBinding>(context) {
    var event: TipsEvent? = null
    lateinit var listener: (TipsEvent) -> Unit


    override fun initView() {
        setWidthHeight(ScreenUtil.getScreenWidth(context))
    }

    override fun initListener() {
        mBinding.close.setOnClickListener {
            dismiss()
        }

        mBinding.cancel.setOnClickListener {
            dismiss()
        }

        mBinding.confirm.setOnClickListener {
            // listener is lateinit and may never be assigned, and event stays null until show is
            // called; in either case confirm just dismisses.
            if (::listener.isInitialized) {
                event?.let { listener.invoke(it) }
            }
            dismiss()
        }
    }

    override fun getGravity() = Gravity.CENTER

    override fun getLayoutId() = R.layout.dialog_tips

    fun show(event: TipsEvent, showCancel: Boolean = false) {
        super.show()
        // Each show call replaces the stored event, so confirm always reports the event from the
        // latest call.
        this.event = event

        mBinding.tvContent.setHtmlText(event.tips)

        mBinding.confirm.text = event.button

        // Visibility is set on every call, so a cancel button shown by an earlier call is hidden
        // again when showCancel is false.
        mBinding.cancel.visibility = if (showCancel) View.VISIBLE else View.GONE
    }
}
