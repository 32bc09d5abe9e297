/*
 * Inflates the layout, builds a view model of the subclass's first type argument, and connects
 * that view model's defUI events to a loading dialog, toasts and handleEvent. onViewCreated
 * creates the view model, sets the binding's lifecycle owner and registers the observers before it
 * calls initView and initData, so both can use viewModel. The dialog is created on first show and
 * dropped in onDestroyView.
 */
package com.weldevel.mvvmsmart.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.common.frame.widget.LoadingDialog
import com.weldevel.mvvmsmart.event.Message
import com.weldevel.mvvmsmart.utils.ToastUtils
import java.lang.reflect.ParameterizedType

/**
 * Fragment with a view model of the first type argument. A layout that is not a data binding
 * layout is inflated plainly and binding stays null.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM

    var binding: DB? = null

    private var loadingDialog: LoadingDialog? = null

    abstract fun layoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    /**
     * Messages the view model posts through defUI.msgEvent.
     */
    open fun handleEvent(msg: Message) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DataBindingUtil.inflate gives null for a layout without a binding root, and the line
        // below then inflates the same layout plainly.
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return binding?.root ?: inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createViewModel()
        binding?.lifecycleOwner = viewLifecycleOwner
        registerDefUIChange()
        initView(savedInstanceState)
        initData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        // Only the direct superclass is read: a subclass of a non-generic subclass falls back to
        // BaseViewModel, and a type variable there fails the cast.
        val modelClass = if (type is ParameterizedType) {
            type.actualTypeArguments[0] as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
        // Scoped to this fragment, not its activity, so sibling fragments do not share it.
        viewModel = ViewModelProvider(this).get(modelClass)
    }

    private fun registerDefUIChange() {
        // viewLifecycleOwner removes these observers with the view, so a recreated view does not
        // observe twice.
        viewModel.defUI.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        viewModel.defUI.toastEvent.observe(viewLifecycleOwner) { ToastUtils.showShort(it) }
        viewModel.defUI.msgEvent.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    fun showLoading(text: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.show()
        loadingDialog?.setTips(text ?: "加载中...")
    }

    fun dismissLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    override fun onDestroyView() {
        dismissLoading()
        // Dropped so the next showLoading builds a dialog for the new context.
        loadingDialog = null
        super.onDestroyView()
    }
}
