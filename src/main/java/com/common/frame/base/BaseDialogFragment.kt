/*
 * Shows a data-bound dialog whose layout, cancelability, size, gravity, animation and dimming come
 * from overridable hooks. onCreateView inflates the binding, then runs initView, initListener and
 * initViewObservable in that order. onActivityCreated then applies the window hooks to the dialog.
 * Showing picks a fragment manager from the given owner or the current activity and commits
 * allowing state loss.
 */
package com.common.frame.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.common.frame.R
import com.common.frame.lifecycle.ActivityManager
import java.lang.reflect.Field

abstract class BaseDialogFragment<VB : ViewDataBinding> :
	DialogFragment(), View.OnClickListener {

	/**
	 * Assigned in onCreateView before the init hooks run, so reading it earlier throws.
	 */
	public lateinit var binding: VB

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_TITLE, R.style.dialog_style)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated with no parent and not attached, because the dialog hosts the returned root.
		binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
		initView()
		initListener()
		initViewObservable()
		return binding.root
	}

	abstract fun initView()

	open fun initListener() {
	}

	open fun initViewObservable() {
	}

	abstract fun getLayoutId(): Int

	//弹窗是否可以取消
	open fun cancelable(): Boolean {
		return true
	}

	//弹窗宽度
	open fun getWidth(): Int {
		return ScreenUtils.getScreenWidth()
	}

	//弹窗高度
	open fun getHeight(): Int {
		return ViewGroup.LayoutParams.WRAP_CONTENT
	}

	//弹窗边距
	open fun getMargin(): Int {
		return 0
	}

	//获取弹窗重心
	open fun getGravity(): Int {
		return Gravity.CENTER
	}

	//是否需要隐藏隐藏背景阴影
	open fun hideBackgroundShadow(): Boolean {
		return false
	}

	//获取进出场动画
	open fun getAnimation(): Int {
		// -1 keeps the window's default animations; any other value is passed to
		// setWindowAnimations as a style.
		return -1
	}

	/**
	 * Slide in from and out to the bottom, for getAnimation of bottom sheets.
	 */
	fun getBottomAnimation(): Int = R.style.dialog_bottom_animation

	/**
	 * The fragment's arguments, created empty on first use; fill it before showing.
	 */
	val dialogArgument: Bundle
		/**
		 * Renames the getter on the JVM so it does not clash with getDialogArgument below.
		 */
		@JvmName("dialogArgumentBundle")
		get() = getDialogArgument()

	/**
	 * Stores the new empty bundle as the arguments, so later calls return that same bundle.
	 */
	fun getDialogArgument(): Bundle = arguments ?: Bundle().also { arguments = it }

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		isCancelable = cancelable()
		//设置进场动画
		if (getAnimation() != -1) {
			dialog?.window?.setWindowAnimations(getAnimation())
		}
		dialog?.window?.attributes?.let {
			it.gravity = getGravity()
			// The margin is taken off once in total: a 1080 px screen with margin 40 gives a width
			// of 1040.
			it.width = getWidth() - getMargin()
			it.height = getHeight()
			//是否需要隐藏隐藏背景阴影
			if (hideBackgroundShadow()) {
				it.dimAmount = 0f
			}
		}
	}

	/**
	 * The default tag joins the class name and the current millis, so repeated shows get distinct
	 * tags.
	 */
	fun show(context: LifecycleOwner? = null, tag: String? = javaClass.simpleName + System.currentTimeMillis()) {
		if (context is FragmentActivity) {
			show(context.supportFragmentManager, tag)
		} else if (context is Fragment) {
			show(context.childFragmentManager, tag)
		} else {
			// With no activity or fragment owner, the tracked current activity must be a
			// FragmentActivity or this cast fails.
			show(ActivityManager.currentActivity as FragmentActivity, tag)
		}
	}

	open override fun show(manager: FragmentManager, tag: String?) {
		showAllowingStateLoss(manager, tag)
	}

	private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
		// Set DialogFragment's private show flags by reflection, then commit allowing state loss
		try {
			// Marks the dialog as not dismissed and shown by itself, as the stock show would; a
			// missing field is only printed.
			val dismissField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
			dismissField.isAccessible = true
			dismissField.set(this, false)
		} catch (e: NoSuchFieldException) {
			e.printStackTrace()
		} catch (e: IllegalAccessException) {
			e.printStackTrace()
		}
		try {
			val shownField: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
			shownField.isAccessible = true
			shownField.set(this, true)
		} catch (e: NoSuchFieldException) {
			e.printStackTrace()
		} catch (e: IllegalAccessException) {
			e.printStackTrace()
		}
		val ft: FragmentTransaction = manager.beginTransaction()
		ft.add(this, tag)
		// Allowing state loss lets the commit go ahead after the host has saved its state, instead
		// of throwing.
		ft.commitAllowingStateLoss()
	}

	override fun onClick(v: View) {
	}
}
