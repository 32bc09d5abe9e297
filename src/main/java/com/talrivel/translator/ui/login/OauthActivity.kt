/*
 * Runs the one-tap phone login screen. initView shows a loading indicator, starts a countdown
 * fallback, configures the quick-login page (including a custom row of other login entries) and
 * prefetches the mobile number. On prefetch success it cancels the countdown and asks onePass for
 * a token, which viewModel.oauth exchanges; the result returns through handleEvent as "login" or
 * "loginFail". Countdown expiry, prefetch errors and token errors all open LoginActivity, close
 * the quick-login page and finish. isChecked mirrors the agreement checkbox and is updated by SDK
 * click events and by consent events that come back from TransparentLoginActivity.
 */
package com.talrivel.translator.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.Res
import com.common.frame.utils.TimeUtil
import com.common.frame.widget.LoadingDialog
import com.hjq.toast.Toaster
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.constant.Constant
import com.talrivel.translator.databinding.ActivityOauthBinding
import com.talrivel.translator.http.NetManager
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import kotlinx.coroutines.Job

@BindEventListener
class OauthActivity : BaseLoginActivity<OauthViewModel, ActivityOauthBinding>() {
    /**
     * Starts false to match setPrivacyState(false). It gates the WeChat and QQ entries and is set
     * by onUnifyUiEvent types 2 and 4 and by onReceiveEvent.
     */
    var isChecked = false
    /**
     * The SDK login button captured in onDisagreePrivacy. It stays null until login is pressed
     * without agreement, so an "oauthLogin" event before then clicks nothing.
     */
    private var loginView: View? = null
    /**
     * Countdown fallback that runs while the number prefetch is pending. Every prefetch callback
     * cancels it so the failure navigation cannot happen twice.
     */
    private var timeJob: Job? = null
    override fun layoutId(): Int {
        return R.layout.activity_oauth
    }

    private fun setUnifyUiConfig() {
        // Inflated with a null root, so it gets no layout params from a parent; they are set
        // explicitly below to pin the view bottom-centre inside the SDK's relative container.
        val layoutInflaterCustom = LayoutInflater.from(this).inflate(R.layout.view_oauth, null)
        val btnLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        btnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutInflaterCustom.layoutParams = btnLayoutParams
        // The quick-login page is closed with quitActivity separately from finishing this
        // activity, because it is a separate screen.
        layoutInflaterCustom.findViewById<View>(R.id.tv_login).setSingleClick {
            navigateTo(LoginActivity::class.java)
            MyApp.quickLogin?.quitActivity()
            finish()
        }
        // Without agreement this opens the tips screen instead; that screen can send "wechatLogin"
        // back, which onReceiveEvent turns into a checked state and a retry.
        layoutInflaterCustom.findViewById<View>(R.id.tv_wx).setSingleClick {
            if (isChecked) {
                wechatLogin()
            } else {
                val bundle = Bundle()
                bundle.putString("type", "wechatLoginTips")
                navigateTo(TransparentLoginActivity::class.java, bundle)
            }
        }
        // Unlike WeChat, an unchecked QQ tap only shows a toast and navigates nowhere.
        layoutInflaterCustom.findViewById<View>(R.id.tv_qq).setSingleClick {
            if (!isChecked) {
                Toaster.show("请阅读并勾选同意下方协议")
                return@setSingleClick
            }
            val bundle = Bundle()
            bundle.putString("type", "qqLogin")
            navigateTo(TransparentLoginActivity::class.java, bundle)
        }
        // setPrivacyState(false) keeps the checkbox unchecked at start, so pressing the login
        // button first goes through onDisagreePrivacy.
        MyApp.quickLogin?.setUnifyUiConfig(
            UnifyUiConfig.Builder()
                .setStatusBarColor(Color.parseColor("#ffffff"))
                .setStatusBarDarkColor(true)

                .setLogoIconName(Res.getString(R.string.app_name))
                .setLogoWidth(57)
                .setLogoHeight(57)
                .setLogoIconDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher))
                .setLogoTopYOffset(90)

                .setMaskNumberColor(Color.BLACK)
                .setMaskNumberSize(25)
                .setMaskNumberTypeface(Typeface.SERIF)
                .setMaskNumberTopYOffset(190)

                .setSloganSize(13)
                .setSloganColor(Color.parseColor("#9A9A9A"))
                .setSloganTopYOffset(240)

                .setLoginBtnText("一键登录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes("shape_theme_co10")
                .setLoginBtnWidth(310)
                .setLoginBtnHeight(48)
                .setLoginBtnTextSize(13)
                .setLoginBtnBottomYOffset(395)

                .setPrivacyTextStart("我已阅读并同意")
                .setProtocolText("《隐私政策》")
                .setProtocolLink(Constant.privateAgree)
                .setProtocol2Text("《用户协议》")
                .setProtocol2Link("http://cdn.app.example/translate/azfyg/userAgree.html")
                .setPrivacyTextEnd("")
                .setPrivacyTextColor(Color.parseColor("#959599"))
                .setPrivacyProtocolColor(com.common.frame.extension.getColor(R.color.theme))

                .setPrivacySize(13)
                .setPrivacyBottomYOffset(30)
                .setPrivacyMarginLeft(20)
                .setPrivacyMarginRight(20)
                .setPrivacyTextMarginLeft(10)
                .setCheckBoxGravity(Gravity.TOP)
                .setPrivacyTextGravityCenter(false)
                .setPrivacyTextLayoutGravity(Gravity.CENTER)

                .setPrivacyCheckBoxWidth(20)
                .setPrivacyCheckBoxHeight(20)

                .setHidePrivacyCheckBox(false)
                .setPrivacyState(false)
                .setCheckedImageName("ic_pay_type_select")
                .setUnCheckedImageName("ic_pay_type_normal")
                .addCustomView(layoutInflaterCustom, "relative", 0, null)
                .setClickEventListener { type, code -> onUnifyUiEvent(type, code) }
                .setLoginListener(object : LoginListener {
                    // Called when the SDK login button is pressed while the checkbox is unchecked.
                    // The button is kept so consent given on the tips screen can replay the click.
                    override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
                        loginView = btnLogin
                        val bundle = Bundle()
                        bundle.putString("type", "showLoginTips")
                        navigateTo(TransparentLoginActivity::class.java, bundle)
                        return true
                    }
                })
                .build(this)
        )
    }


    /**
     * Click events of the quick-login page (type, code), also reached through MultiCallback.
     */
    private fun onUnifyUiEvent(type: Int, code: Int) {
        // Type 1 only logs a protocol click. Types 2 and 4 copy code == 1 into isChecked. For
        // example, type 4 with code 1 sets isChecked to true and shows the dialog on
        // ActivityManager.currentActivity, so it attaches to whatever activity is in front rather
        // than to this one. Other types are ignored.
        when (type) {
            1 -> {
                NetManager.save("点击登录页面底部协议")
            }

            2 -> {
                isChecked = code == 1
            }

            4 -> {
                isChecked = code == 1
                if (code == 1) {
                    ActivityManager.currentActivity?.let {
                        showLoading(it)
                    }
                }
            }
        }
    }


    /**
     * Safe to call repeatedly; a null job is skipped.
     */
    private fun cancelTimeJob(){
        timeJob?.cancel()
        timeJob = null
    }

    private fun startTimeJob(){
        // Runs in lifecycleScope, so destroying the activity cancels it. When it finishes, it
        // takes the same exit as a prefetch error.
        timeJob = TimeUtil.countDown(3, onFinish = {
            dismissLoad()
            Toaster.show("一键登录拉取失败")
            navigateTo(LoginActivity::class.java)
            MyApp.quickLogin?.quitActivity()
            finish()
        }, scope = lifecycleScope)
    }

    /**
     * The order matters: the fallback starts before any SDK call, and the UI config is set before
     * onePass shows the page. The prefetch timeout of 5000 is set before prefetchMobileNumber
     * starts.
     */
    override fun initView() {
        showLoading()
        startTimeJob()
        setUnifyUiConfig()
        MyApp.quickLogin?.setPrefetchNumberTimeout(5000)
        MyApp.quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                // The countdown fallback may already have closed this activity.
                if (isFinishing || isDestroyed) return
                // dismissLoading hides the base-class indicator from initView. The login dialog
                // from showLoading(Activity) is closed separately with dismissLoad.
                cancelTimeJob()
                dismissLoading()
                MyApp.quickLogin?.onePass(object : QuickLoginTokenListener {
                    override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                        // The outcome comes back asynchronously as a dataEvent handled in
                        // handleEvent.
                        viewModel.oauth(YDToken, accessCode)
                    }

                    override fun onGetTokenError(s: String?, code: Int, msg: String?) {
                        dismissLoad()
                        Toaster.show("一键登录获取token失败")
                        navigateTo(LoginActivity::class.java)
                        MyApp.quickLogin?.quitActivity()
                        finish()
                    }

                    // Cancelling only finishes this activity and does not open LoginActivity.
                    override fun onCancelGetToken() {
                        finish()
                    }
                })
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                // The countdown fallback may already have closed this activity.
                if (isFinishing || isDestroyed) return
                // Cancelled first so the countdown cannot also navigate to LoginActivity.
                cancelTimeJob()
                Toaster.show("一键登录拉取失败")
                navigateTo(LoginActivity::class.java)
                dismissLoading()
                MyApp.quickLogin?.quitActivity()
                finish()
            }
        })
    }

    override fun initListener() {

    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initData() {

    }

    /**
     * Receives the view model's dataEvent. If "loginFail" carries a non-blank message (error code
     * -8), a dialog is shown and the screen stays. A blank message (other errors, already toasted
     * by the view model) closes the quick-login page and finishes. item must be a String for
     * "loginFail".
     */
    override fun handleEvent(action: String, item: Any) {
        if (action == "login") {
            MyApp.quickLogin?.quitActivity()
            finish()
        } else if (action == "loginFail") {
            val s = item as String
            dismissLoad()
            if (s.isNotBlank()) {
                AlertDialog.Builder(ActivityManager.currentActivity ?: this)
                    .setMessage(s)
                    .setPositiveButton("确定", null)
                    .show()
            } else {
                MyApp.quickLogin?.quitActivity()
                finish()
            }

        }
    }

    override fun onDestroy() {
        // The login dialog is dismissed before super.onDestroy so it is not left showing on a
        // destroyed activity.
        dismissLoad()
        MyApp.quickLogin?.quitActivity()
        super.onDestroy()
    }

    /**
     * Consent events from TransparentLoginActivity. Both branches set isChecked and the SDK
     * checkbox, so the SDK does not call onDisagreePrivacy again. "oauthLogin" then replays the
     * captured login button click.
     */
    override fun onReceiveEvent(action: String, item: Any?) {
        super.onReceiveEvent(action, item)
        if (action == "wechatLogin") {
            isChecked = true
            MyApp.quickLogin?.setPrivacyState(true)
            wechatLogin()
        } else if (action == "oauthLogin") {
            isChecked = true
            MyApp.quickLogin?.setPrivacyState(true)
            loginView?.performClick()
        }
    }

    /**
     * Created lazily with the first activity passed in and reused afterwards, even when a later
     * call passes a different activity.
     */
    private var loadDialog: LoadingDialog? = null
    fun showLoading(act: Activity) {
        if (loadDialog == null) {
            loadDialog = LoadingDialog(act)
        }
        loadDialog?.show()
        loadDialog?.setTips("登录中...")
    }

    /**
     * Any exception from dismissing is swallowed, so the failure and destroy paths that call this
     * keep running.
     */
    fun dismissLoad() {
        try {
            if (loadDialog != null && loadDialog!!.isShowing) {
                loadDialog!!.dismiss()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Gives static callers access to the private handler for a given instance.
     */
    companion object {
        @JvmStatic
        fun onUnifyUiEvent(activity: OauthActivity, type: Int, code: Int) = activity.onUnifyUiEvent(type, code)
    }
}
