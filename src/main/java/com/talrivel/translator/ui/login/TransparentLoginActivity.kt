/*
 * Hosts the login flows behind an invisible screen: initData hides the root layout, and initView
 * picks a flow from the "type" extra, either a login-tips dialog that posts an EventBus request
 * and finishes, or qqLogin. Results come back through handleEvent, where "login" closes the login
 * pages and "loginFail" shows the message.
 */
package com.talrivel.translator.ui.login

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.common.frame.bean.MessageEvent
import com.common.frame.lifecycle.ActivityManager
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.databinding.ActivityTransparentLoginBinding
import org.greenrobot.eventbus.EventBus

/**
 * QQ、微信、一键登录底层透明页面
 */
class TransparentLoginActivity : BaseLoginActivity<OauthViewModel, ActivityTransparentLoginBinding>() {

    /**
     * Read lazily, so the intent is only touched once initView needs it; a missing extra or a
     * non-String value gives null, and then initView starts no flow.
     */
    private val type by lazy { intent.extras?.get("type") as? String }
    override fun fitsSystemWindows(): Boolean = false

    override fun layoutId(): Int = R.layout.activity_transparent_login

    override fun showTitleBar(): Boolean = false

    override fun initData() {
        layoutRoot.visibility = View.GONE
    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "login" -> {
                //关闭一键登录页面
                MyApp.quickLogin?.quitActivity()
                // On success, the quick-login page, the activity registered as "OauthActivity" and
                // this page all close, in that order.
                ActivityManager.finishActivity("OauthActivity")
                finish()
            }
            "loginFail" -> {
                // The result must be a String here, or the cast throws; a blank message shows
                // nothing and leaves this page open.
                val msg = result as String
                if (msg.isNotBlank()) {
                    AlertDialog.Builder(this)
                        .setMessage(msg)
                        .setPositiveButton("确定", null)
                        .show()
                }
            }
        }
    }

    override fun initView() {
        when (type) {
            "showLoginTips" -> {
                // Both buttons finish this page; confirming first posts "oauthLogin" so that a
                // subscriber elsewhere can run the login.
                showLoginTipsDialog(
                    leftCallback = { finish() },
                    callback = {
                        EventBus.getDefault().post(MessageEvent("oauthLogin"))
                        finish()
                    }
                )
            }
            "wechatLoginTips" -> {
                // Same as the branch above, but confirming posts "wechatLogin".
                showLoginTipsDialog(
                    leftCallback = { finish() },
                    callback = {
                        EventBus.getDefault().post(MessageEvent("wechatLogin"))
                        finish()
                    }
                )
            }
            "qqLogin" -> {
                qqLogin()
            }
        }
    }

}
