/*
 * Runs the startup sequence: agreement consent, then app configuration, then a splash ad, then the
 * guide or the main screen. The agreement dialog or an already stored consent calls
 * MyApp.instance.init(). An "adLoad" event starts the config request. The view model answers
 * through handleEvent with "appInfo", which loads the ad. The ad callback calls jump, which picks
 * the next screen and finishes this one.
 */
package com.talrivel.translator.ui.splash

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.extension.navigateTo
import com.common.frame.listener.BindEventListener
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.ad.AdListener
import com.talrivel.translator.ad.AdManager
import com.talrivel.translator.cache.*
import com.talrivel.translator.constant.Constant
import com.talrivel.translator.databinding.ActivitySplashBinding
import com.talrivel.translator.http.NetManager
import com.talrivel.translator.ui.guide.GuideActivity
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.web.WebViewActivity
import com.talrivel.translator.utils.AppUtil
import com.talrivel.translator.utils.ConfirmPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.weldevel.mvvmsmart.utils.SPUtils
import com.weldevel.mvvmsmart.utils.ToastUtils

@BindEventListener
class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        // If this activity is not the root of its task, the task already holds other screens, so
        // it closes instead of running the startup flow again.
        if (!isTaskRoot) {
            finish()
            return
        }

        showAgreementDialog()

    }


    //获取app配置信息
    private fun getAppInfo() {
        viewModel.getAppInfo()
        NetManager.getMyInfo()
        NetManager.save("启动APP", "启动页")
    }

    private fun showAgreementDialog() {
        // Consent already given, so the app is initialized and no dialog is shown.
        if (isShowAgreement) {
            MyApp.instance.init()
            return
        }
        var span = SpannableStringBuilder()
        span.append("请你务必审慎阅读、充分理解“服务及隐私政策”各条款，包括但不限于:为了向你提供位置等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n " +
                "你可阅读《隐私协议》及《用户协议》了解详细信息。如你同意，请点击“同意\"开始接受我们的服务。")
        val view1 = ConfirmPopupView(this)
        val clickableSpan01: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@SplashActivity, WebViewActivity::class.java)
                        .putExtra("url", Constant.privateAgree)
                )
            }
        }
        val clickableSpan02: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@SplashActivity, WebViewActivity::class.java)
                        .putExtra("url", "http://cdn.example/translate/azfyg/userAgree.html")
                )
            }
        }
        // These are fixed character offsets into the text appended above. The first span opens the
        // privacy agreement and the second opens the user agreement. Changing the text shifts what
        // these offsets cover.
        span.setSpan(clickableSpan01, 103, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(clickableSpan02, 110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val viVo = AppUtil.isViVo
        view1.title = "服务协议和隐私政策"
        view1.content = span
        // The cancel button text differs on vivo devices, matching the different cancel behaviour
        // below.
        view1.cancelText = if (viVo) "稍后查看" else "暂不使用"
        view1.confirmText = "同意"
        // on vivo devices "later" still accepts the agreement, elsewhere it leaves the app
        view1.cancelListener = OnCancelListener {
            // This branch also writes the flag to SPUtils, which the confirm path does not do.
            if (viVo) {
                MyApp.instance.init()
                isShowAgreement = true
                SPUtils.getInstance().put("isShowAgreement", true)
            } else {
                // Outside vivo, declining closes the splash without initializing the app.
                finish()
            }
        }
        view1.confirmListener = OnConfirmListener {
            MyApp.instance.init()
            // Accepting sets only the cached isShowAgreement flag before the dialog closes.
            ToastUtils.showShort(String.format("同意"))
            isShowAgreement = true
        }
        val popupInfo = PopupInfo()
        // Back and outside touches are disabled, so the dialog can only be left through one of its
        // two buttons.
        popupInfo.dismissOnBackPressed = false
        popupInfo.dismissOnTouchOutside = false
        view1.popupInfo = popupInfo
        view1.show()
    }

    override fun initData() {
    }

    fun jump() {
        // The guide is shown only on the first start. isFirstStart is cleared afterwards, so later
        // launches go straight to MainActivity.
        if (isFirstStart) {
            navigateTo(GuideActivity::class.java)
        } else {
            navigateTo(MainActivity::class.java)
        }
        isFirstStart = false
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        // "adLoad" starts the app-info request. "logout" logs out and then fetches the user info
        // again.
        if (code == "adLoad") {
            getAppInfo()
        } else if (code == "logout") {
            logout()
            NetManager.getMyInfo()
        }
    }


    override fun handleEvent(action: String, result: Any) {
        // The ad is loaded whatever the boolean in result is; that value is not read here.
        if (action == "appInfo") {
            loadAd()
        }
    }

    private fun loadAd() {
        // The frame becomes visible only when an ad actually shows. jump runs both when the ad
        // closes and when no ad can be shown.
        AdManager.loadSplashAd(this, binding.frameLayout, object : AdListener {
            override fun onAdCloseOrNotCanShowAd() {
                jump()
            }

            override fun onAdShow() {
                binding.frameLayout.visibility = View.VISIBLE
            }
        })
    }
}
