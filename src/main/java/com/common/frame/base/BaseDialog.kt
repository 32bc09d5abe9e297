/*
 * Builds a dialog around a data-binding layout. In onCreate it inflates the subclass's layout into
 * mBinding, sets it as the content, runs initView and then initListener, and last applies the
 * subclass's gravity to the window. Subclasses supply the layout, gravity and setup hooks.
 */
package com.common.frame.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.frame.R

abstract class BaseDialog<VB : ViewDataBinding>(context: Context) : Dialog(context, R.style.dialog_style),
	View.OnClickListener {

	/**
	 * Assigned only in onCreate, so reading it before the dialog is first created throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var mBinding: VB

	var width = WindowManager.LayoutParams.WRAP_CONTENT

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Inflated with no parent; root's size comes from setWidthHeight or the window.
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
		setContentView(mBinding.root)
		// Runs after setContentView, so initView and initListener can use mBinding's views.
		initView()
		initListener()
		window?.setGravity(getGravity())
	}

	abstract fun getLayoutId(): Int

	abstract fun initView()

	abstract fun getGravity(): Int

	abstract fun initListener()

	/**
	 * Empty by default, so clicks routed here do nothing unless a subclass overrides it.
	 */
	override fun onClick(v: View) {
	}

	/**
	 * With no arguments, neither back nor an outside touch closes the dialog.
	 */
	fun cancelable(flag: Boolean = false, cancel: Boolean = false) {
		setCancelable(flag)
		setCanceledOnTouchOutside(cancel)
	}

	/**
	 * 设置宽高
	 */
	fun setWidthHeight(width: Int = -1, height: Int = WindowManager.LayoutParams.WRAP_CONTENT) {
		// -1 is MATCH_PARENT.
		window?.run {
			attributes.width = width
			attributes.height = height
		}
	}

	/**
	 * 隐藏背景遮罩阴影
	 */
	fun hideBackgroundShadows() {
		window?.attributes?.run {
			dimAmount = 0f
		}
	}

}
