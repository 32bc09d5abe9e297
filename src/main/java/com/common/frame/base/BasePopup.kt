/*
 * Wraps a BasePopupWindow around a data-bound layout, then runs the init hooks once the content
 * view exists.
 */
package com.common.frame.base

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import razerdp.basepopup.BasePopupWindow

/** @description:PopWindow 基类 */
abstract class BasePopup<VB : ViewDataBinding>(context: Context) : BasePopupWindow(context) {

	public lateinit var binding: VB

	init {
		// Runs in the base constructor, before subclass fields are set, so getLayoutId must not
		// read them.
		setContentView(getLayoutId())
	}

	override fun onViewCreated(contentView: View) {
		binding = DataBindingUtil.bind(contentView)!!
		initView()
		initListener()
		initViewObservable()
	}

	abstract fun initView()

	open fun initListener() {

	}

	abstract fun getLayoutId(): Int

	open fun initViewObservable() {

	}
}
