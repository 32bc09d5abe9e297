/*
 * Popup shown against an anchor view, inflated in initAttributes at full width and 110dp height.
 * The binding is a lateinit, so initAttributes must run before showLocation, setVolume or dismiss,
 * all of which touch mBinding and would throw otherwise. showLocation fills the tip text from the
 * two language names, and setVolume passes levels straight to the wave view.
 */
package com.talrivel.translator.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.common.frame.utils.ScreenUtil
import com.talrivel.translator.R
import com.talrivel.translator.databinding.PopupInterpretBinding
import u7.a_2

class InterpretPopup(var context: Context) :
    a_2<InterpretPopup>() {

    /**
     * Reading this before assignment throws, since it has no default.
     */
    lateinit var listener: (String) -> Unit

    lateinit var mBinding: PopupInterpretBinding

    override fun initAttributes() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_interpret, null, false)
        setContentView(mBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 110f))
            .setFocusAndOutsideEnable(true)
            .setContext(context)
            .setFocusable(true)
    }

    fun showLocation(v: View, from: String, to: String) {
        showAtAnchorView(v, 4, 0, 0, 0)
        // The text is set after showing; the resource string receives from and to as its two
        // format arguments.
        mBinding.contentText.text = context.resources.getString(R.string.interpret_tip, from, to)
        mBinding.waveLineView.c()
    }

    override fun initViews(view: View?, popup: InterpretPopup?) {
        // Tapping the title closes the popup.
        mBinding.titleText.setOnClickListener {
            dismiss()
        }
    }

    fun setVolume(volume: Int) {
        mBinding.waveLineView.setVolume(volume)
    }

    override fun dismiss() {
        // Base dismissal runs first, then the wave view is called.
        super.dismiss()
        mBinding.waveLineView.f()
    }

    companion object {
        // Click target of SwitchClickListener's default branch.
        @JvmStatic
        fun dismissOnClick(popup: InterpretPopup, view: View?) {
            popup.dismiss()
        }
    }
}
