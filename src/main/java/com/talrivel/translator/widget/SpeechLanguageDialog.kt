/*
 * A bottom dialog fragment that lists LanguageBean items and reports the one the user taps. The
 * secondary constructor stores the list in the fragment arguments, and the lazy data property
 * reads it back from there. A tap calls listener and then dismisses the dialog. The dismissal runs
 * onDismiss, which calls the dismissDialog callback.
 */
package com.talrivel.translator.widget

import android.content.DialogInterface
import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.SimpleAdapter
import com.common.frame.utils.ScreenUtil
import com.talrivel.translator.R
import com.talrivel.translator.bean.LanguageBean
import com.talrivel.translator.databinding.DialogSpeechLanguageBinding
import com.talrivel.translator.databinding.ItemTransverseBinding

class SpeechLanguageDialog() : BaseDialogFragment<DialogSpeechLanguageBinding>() {

	constructor(data: List<LanguageBean>) : this() {
		// The no-argument constructor is the one the framework uses to recreate the fragment, so
		// the list is kept in the arguments bundle rather than in a field.
		getDialogArgument().putParcelableArrayList("data", ArrayList(data))
	}

	private val data: ArrayList<LanguageBean>? by lazy {
		// This is null when there are no arguments or no "data" entry, and it is read once on
		// first use.
		arguments?.getParcelableArrayList<LanguageBean>("data")
	}

	var listener: ((data: LanguageBean) -> Unit)? = null

	private var dismissDialog: (() -> Unit)? = null

	/**
	 * Runs each time the dialog is dismissed, after a pick as well as on cancel.
	 */
	fun setDismissDialog(dismissDialog: () -> Unit) {
		this.dismissDialog = dismissDialog
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		dismissDialog?.invoke()
	}

	/**
	 * Assigned in initView, which must run before initListener reads it.
	 */
	lateinit var adapter: SimpleAdapter<LanguageBean, ItemTransverseBinding>

	override fun initView() {
		adapter =
			SimpleAdapter<LanguageBean, ItemTransverseBinding>(3, R.layout.item_transverse, data)
		binding.languageList.adapter = adapter
	}

	override fun initListener() {
		adapter.setOnItemClickListener { _, _, position ->
			val bean = adapter.getItem(position)
			// The listener runs before dismissal, so it fires before the dismissDialog callback in
			// onDismiss.
			listener?.invoke(bean)
			dismissAllowingStateLoss()
		}
	}

	override fun getLayoutId() = R.layout.dialog_speech_language

	override fun getGravity() = Gravity.BOTTOM

	/**
	 * Uses 40% of the screen height, for example 2000 px gives 800 px.
	 */
	override fun getHeight() = (ScreenUtil.getScreenHeight() * 0.4).toInt()

	override fun getAnimation() = getBottomAnimation()

}
