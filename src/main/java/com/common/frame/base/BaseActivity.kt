/*
 * Provides a base activity that wraps each subclass's data-binding layout in a shared frame with a
 * status-bar spacer, a title bar and a content container. onCreate builds that frame and inflates
 * the subclass layout into the container. It resolves the view model from the activity's first
 * generic type argument and wires the view model's LiveData events to the loading dialog, toasts,
 * handleEvent and finish. It then calls the subclass hooks initData, initView, initObserve and
 * initListener in that order. Subclasses adjust the frame through the overridable flags and the
 * title-bar setters, and receive EventBus messages only when annotated with BindEventListener.
 */
package com.common.frame.base

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import com.blankj.utilcode.util.ToastUtils
import com.common.frame.R
import com.common.frame.bean.MessageEvent
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.Res
import com.common.frame.utils.StatusBarUtil
import com.common.frame.widget.LoadingDialog
import com.common.frame.widget.StatusBarHeightView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType
import kotlin.Lazy

abstract class BaseActivity<VM : BaseViewModel, VB : ViewDataBinding> : AppCompatActivity(), View.OnClickListener {

    open fun forcePortrait(): Boolean = true

    lateinit var binding: VB
    /**
     * Created at construction, but the store and factory lambdas run only on the first read of
     * viewModel, which onCreate triggers in registerViewModelChange; the instance lives in the
     * activity's viewModelStore, so it survives configuration changes.
     */
    private val viewModelLazy: Lazy<VM> = initViewModel(this)
    val viewModel: VM get() = viewModelLazy.value
    private var loadingDialog: LoadingDialog? = null

    var titleBarView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation request comes before super.onCreate, and any exception from it is
        // swallowed, so creation continues with the orientation unchanged.
        if (forcePortrait()) {
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: Exception) {
            }
        }
        super.onCreate(savedInstanceState)
        // The shared frame is set first; the subclass layout is then inflated into its
        // layout_container and attached there.
        setContentView(R.layout.activity_base)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
        // Registration happens only for classes carrying BindEventListener, and the isRegistered
        // check keeps a second register call from being made; onDestroy unregisters under the same
        // condition.
        if (javaClass.isAnnotationPresent(BindEventListener::class.java) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val layout = findViewById<FrameLayout>(R.id.layout_container)
        if (layoutId() != 0) {
            binding = DataBindingUtil.inflate(layoutInflater, layoutId(), layout, true)
        }
        // View model observers are attached here, before any subclass hook runs.
        registerViewModelChange()
        // data binding variable id of the view model
        binding.setVariable(8, viewModel)
        // With a lifecycle owner set, LiveData expressions in the layout update the views as
        // values change.
        binding.lifecycleOwner = this

        // The status-bar spacer is hidden only when fitsSystemWindows() returns false.
        getStatusView().visibility = if (fitsSystemWindows() == false) View.GONE else View.VISIBLE
        getTitleBar().visibility = if (!showTitleBar()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btn_back)?.setOnClickListener {
            finish()
        }
        // Runs after the frame is built and before the hooks, so the container's top constraint is
        // already changed when initView runs.
        if (containerIsTop()) {
            setLayoutContainerIsTop()
        }
        // Subclass hooks run in this fixed order, each once per onCreate.
        initData()
        initView()
        initObserve()
        initListener()

    }

    open fun initListener() {}
    open fun initObserve() {}

    abstract fun layoutId(): Int
    private fun initViewModel(activity: ComponentActivity): Lazy<VM> {
        return ViewModelLazy(
            getViewModelType().kotlin,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    open fun getViewModelType(): Class<VM> {
        // Reads the generic arguments of the direct superclass; for class LoginActivity :
        // BaseActivity<LoginViewModel, ActivityLoginBinding>() this yields LoginViewModel. When
        // the direct superclass is not parameterized, for example a non-generic intermediate base
        // class, it falls back to BaseViewModel.
        return when (val type = javaClass.genericSuperclass) {
            is ParameterizedType -> type.actualTypeArguments[0] as Class<VM>
            else -> BaseViewModel::class.java as Class<VM>
        }
    }

    private fun registerViewModelChange() {
        viewModel.apply {
            // Each observer uses this activity as lifecycle owner, so delivery stops when the
            // activity is destroyed.
            showLoadingDialog.observe(this@BaseActivity) {
                showLoading(it)
            }
            dismissLoadingDialog.observe(this@BaseActivity) {
                dismissLoading()
            }
            toastEvent.observe(this@BaseActivity) {
                ToastUtils.showShort(it)
            }
            dataEvent.observe(this@BaseActivity) {
                // Passes the event's action and result to handleEvent, which subclasses override.
                handleEvent(it.action, it.result)
            }
            finishEvent.observe(this@BaseActivity) {
                finish()
            }
        }
    }

    fun setToolbarVisible(b: Boolean) {
        getTitleBar().visibility = if (b) View.VISIBLE else View.GONE
        // The divider line under the title bar follows the same visibility as the title bar.
        getLineView().visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * 设置标题
     */
    fun setToolbarTitle(title: String) {
        findViewById<TextView?>(R.id.tv_title)?.text = title

    }


    fun setToolbarTitle(resId: Int) {
        findViewById<TextView?>(R.id.tv_title)?.text = Res.getString(resId)


    }

    /**
     * 设置标题栏背景色
     */
    fun setTitleBarBgColor(colorId: Int) {
        findViewById<View?>(R.id.view_bg)?.setBackgroundColor(Res.getColor(colorId))
    }

    /**
     * 隐藏标题栏
     */
    fun hideToolbar() {
        // Hides both the status-bar spacer and the title bar with its line.
        setStatusViewVisible(false)
        setToolbarVisible(false)
    }

    /**
     * 设置根视图背景
     */
    fun setRootBg(@DrawableRes resId: Int) {
        // Clears the title background colour to transparent, then puts the drawable on the root
        // layout.
        findViewById<View?>(R.id.view_bg)?.setBackgroundColor(Color.TRANSPARENT)
        findViewById<View?>(R.id.layout_root)?.setBackgroundResource(resId)
    }

    /**
     * 设置白色标题栏
     */
    fun setWhiteTitleBar() {
        findViewById<View?>(R.id.view_bg)?.setBackgroundColor(Color.WHITE)
        getLineView().visibility = View.VISIBLE
        findViewById<ImageView?>(R.id.btn_back)?.setImageResource(R.mipmap.ic_back_black)
        findViewById<TextView?>(R.id.tv_title)?.setTextColor(Res.getColor(R.color.color_333333))
    }

    fun setThemeTitleBar() {
        findViewById<ImageView?>(R.id.btn_back)?.setImageResource(R.mipmap.ic_back_white)
        findViewById<TextView?>(R.id.tv_title)?.setTextColor(Res.getColor(R.color.white))
        setTitleBarBgColor(R.color.color_theme)
        getLineView().visibility = View.GONE
    }

    fun setStatusViewVisible(b: Boolean) {
        getStatusView().visibility = if (b) View.VISIBLE else View.GONE
    }

    private fun getTitleBar(): Group {
        return findViewById<Group>(R.id.layout_title)
    }

    private fun getStatusView(): StatusBarHeightView {
        return findViewById<StatusBarHeightView>(R.id.status_view)
    }

    private fun getLineView(): View {
        return findViewById<View>(R.id.view_line)
    }

    val layoutRoot: ConstraintLayout
        get() = findViewById<ConstraintLayout>(R.id.layout_root)

    fun getBackView(): ImageView {
        return findViewById<ImageView>(R.id.btn_back)
    }

    fun getRightView(): ImageView {
        return findViewById<ImageView>(R.id.iv_right)
    }

    fun getRightButton(): TextView {
        return findViewById<TextView>(R.id.btn_right)
    }

    open fun containerIsTop(): Boolean = false

    open fun fitsSystemWindows(): Boolean = true

    open fun showTitleBar(): Boolean = true

    private fun setLayoutContainerIsTop() {
        val constraintSet = ConstraintSet()
        // Copies the root's current constraints, ties the container's top to the parent's top,
        // replacing its previous top constraint, and writes the result back to the root.
        constraintSet.clone(layoutRoot)
        constraintSet.connect(
            R.id.layout_container,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.applyTo(layoutRoot)
    }

    open fun initVariableId(): Int = 0


    abstract fun initData()
    abstract fun initView()
    open fun handleEvent(action: String, result: Any) {

    }


    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        // Mirrors the registration check in onCreate, so only annotated, registered activities are
        // unregistered.
        if (javaClass.isAnnotationPresent(BindEventListener::class.java) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Closes a showing loading dialog before the activity is destroyed.
        dismissLoading()
        super.onDestroy()
    }

    fun showLoading(text: String = "加载中...") {
        // One dialog is created on first use and reused for later calls; each call shows it and
        // then updates its text.
        if (loadingDialog == null) {

            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show()
        loadingDialog?.setTips(text)
    }

    fun dismissLoading() {
        // Does nothing when no dialog exists yet or it is already hidden.
        if (loadingDialog != null && loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * EventBus delivers MessageEvent on the main thread; the code and data are forwarded to
     * onReceiveEvent for subclasses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        onReceiveEvent(msg.code, msg.data)
    }

    open fun onReceiveEvent(code: String, data: Any?) {

    }

    companion object {
        /**
         * Click on the title bar's back button: closes the activity.
         */
        @JvmStatic
        fun handleViewClick(activity: BaseActivity<*, *>, view: View) {
            // Ignores the view and always finishes the given activity.
            activity.finish()
        }
    }


}
