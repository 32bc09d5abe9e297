/*
 * Sets up a data-binding fragment around a view model whose class is read from the subclass's
 * first type argument. onCreateView inflates the layout, subscribes to the view model's loading,
 * toast and data events, binds the view model, then runs initData, initView, initObserve and
 * initListener in that order. A subclass annotated with BindEventListener also gets EventBus
 * MessageEvents in onReceiveEvent, from onCreateView until onDestroy. A single LoadingDialog per
 * view is created on first showLoading and dropped in onDestroyView.
 */
package com.common.frame.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.common.frame.bean.MessageEvent
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.LoadingDialog
import com.weldevel.mvvmsmart.utils.ToastUtils
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** @description:Fragment基类 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewDataBinding> :
	Fragment(), View.OnClickListener {

	/**
	 * Built on first read, which is registerViewModelChange inside onCreateView.
	 */
	public val viewModel : VM  by lazy{initViewModel()}
	public lateinit var binding: VB

	private var loadingDialog: LoadingDialog? = null


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
		//关联ViewModel
		registerViewModelChange()
		// 8 is the data binding variable id of the view model
		binding.setVariable(8, viewModel)
		//让ViewModel拥有View的生命周期感应
		binding.lifecycleOwner = this
		// These run after the view model's observers exist, so events posted during setup are
		// already handled.
		initData()
		initView()
		initObserve()
		initListener()

		if (javaClass.isAnnotationPresent(BindEventListener::class.java)) {
			// onCreateView runs again whenever the view is recreated, but unregistering waits for
			// onDestroy, so this check stops a second registration.
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this)
			}
		}

		return binding.root
	}

	abstract fun initView()

	abstract fun initData()

	open fun initListener() {}

	/**
	 * 初始化View的观察者
	 */
	open fun initObserve() {
	}


	abstract fun layoutId(): Int

	/**
	 * 初始化viewModel
	 */
	@Suppress("UNCHECKED_CAST")
	private fun Fragment.initViewModel(ownerProducer: () -> ViewModelStoreOwner = { this }): VM
			= createViewModel(this, getViewModelType() as Class<ViewModel>) as VM

	/**
	 * For class A : BaseFragment<LoginViewModel, X>, this gives LoginViewModel; a subclass whose
	 * direct superclass has no type arguments gets BaseViewModel.
	 */
	open fun getViewModelType() : Class<*> {
		val type = javaClass.genericSuperclass
		return if ( type is ParameterizedType ) type.actualTypeArguments[0] as Class<*> else BaseViewModel::class.java
	}

	/**
	 * 创建一个viewModel实例
	 */
	@Suppress("UNCHECKED_CAST")
	protected  open fun createViewModel(): VM =
		ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
			.create(getViewModelType() as Class<VM>)

	/**
	 * The provider is keyed to this fragment, so a recreated view gets the same instance for the
	 * same class.
	 */
	protected open fun <T : ViewModel> createViewModel(fragment: Fragment,cls: Class<T>): T =
		ViewModelProvider(
			fragment, AndroidViewModelFactory(requireActivity().application
		) { createViewModel() }
	).get(cls)

	private fun registerViewModelChange() {
		// Tied to the view's lifecycle, so these observers go with the view and a recreated view
		// does not stack duplicates.
		viewModel.showLoadingDialog.observe(viewLifecycleOwner, Observer {
			showLoading(it)
		})
		viewModel.dismissLoadingDialog.observe(viewLifecycleOwner, Observer {
			dismissLoading()
		})
		viewModel.toastEvent.observe(viewLifecycleOwner, Observer {
			ToastUtils.showShort(it)
		})
		viewModel.dataEvent.observe(viewLifecycleOwner, Observer {
			handleEvent(it.action,it.result)
		})
	}

	/**
	 *  作对应的UI处理
	 */
	open fun handleEvent(action: String, result: Any) {
		//override it
	}


	/**
	 * Tips are set after show; LoadingDialog.setTips accepts either order.
	 */
	fun showLoading(text: String) {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog(requireContext())
		}
		loadingDialog?.let {
			it.show()
			it.setTips(text)
		}
	}

	fun dismissLoading() {
		loadingDialog?.let {
			if (it.isShowing) {
				it.dismiss()
			}
		}
	}

	override fun onDestroyView() {
		dismissLoading()
		// Cleared so the next view builds a fresh dialog instead of reusing one from the destroyed
		// view.
		loadingDialog = null
		super.onDestroyView()
	}

	override fun onDestroy() {
		if (javaClass.isAnnotationPresent(BindEventListener::class.java)) {
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this)
			}
		}
		super.onDestroy()
	}

	//******************************************************
	/************************* EventBus **********************************/
	//******************************************************
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(msg: MessageEvent) {
		onReceiveEvent(msg.code, msg.data)
	}

	/**
	 * 接收EventBus
	 */
	open fun onReceiveEvent(code: String, data: Any?) {
	}

	override fun onClick(v: View) {
	}



}
