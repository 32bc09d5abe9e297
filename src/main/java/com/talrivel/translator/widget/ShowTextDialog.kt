/*
 * A centered, cancelable dialog that shows a pair of texts set through setText. Its width is the
 * real display width less 36 dp. Dismissing it clears both texts, so a reused instance starts
 * empty until setText is called again.
 */
package com.talrivel.translator.widget

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import com.common.frame.base.BaseDialog
import com.common.frame.utils.ScreenUtil
import com.talrivel.translator.R
import com.talrivel.translator.databinding.DialogShowTextBinding

class ShowTextDialog(
	activity: Activity
) : BaseDialog<DialogShowTextBinding>(activity) {

	var activity: Activity = activity
	override fun initView() {
		val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
		val wh = if (null == windowManager) {
			-1
		} else {
			val point = Point()
			windowManager.defaultDisplay.getRealSize(point)
			point.x
		}
		// For example, a 1080 px wide display where 36 dp is 108 px gives a width of 972 px.
		setWidthHeight(wh - ScreenUtil.dip2px(activity, 36f))
		cancelable()
	}

	override fun dismiss() {
		super.dismiss()
		// The texts are cleared after the dialog closes, so old text never shows when the same
		// instance is shown again.
		mBinding.firstText.text = ""
		mBinding.secondText.text = ""
	}

	fun setText(from: String, to: String) {
		mBinding.firstText.text = from
		mBinding.secondText.text = to
	}

	override fun initListener() {
	}

	override fun getLayoutId() = R.layout.dialog_show_text

	override fun getGravity() = Gravity.CENTER
}
