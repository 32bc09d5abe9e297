/*
 * Shared base for login screens: it maps view-model events to closing the screen, showing a
 * failure alert, or starting a 60-second cooldown on the get-code button. It also checks that
 * WeChat is installed before building an auth request, and shows a consent dialog whose links open
 * the policy pages and whose continue button ticks the view model's agreement flag.
 */
package com.talrivel.translator.ui.login

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.common.frame.base.BaseActivity
import com.common.frame.extension.appendClickable
import com.common.frame.utils.TimeUtil
import com.hjq.toast.Toaster
import com.talrivel.translator.R
import com.talrivel.translator.constant.Constant
import com.talrivel.translator.ui.web.WebActivity
import com.talrivel.translator.widget.CommonTipsDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

abstract class BaseLoginActivity<VM : OauthViewModel, VB : ViewDataBinding> : BaseActivity<VM, VB>(){

    /**
     * Nullable and looked up on first use, so the ?. calls below skip the cooldown on layouts
     * without tv_get_code.
     */
    val tvGetCode : TextView? by lazy { findViewById<TextView>(R.id.tv_get_code) }

    override fun handleEvent(action: String, result: Any) {
       when(action){
           "login" -> finish()
           "loginFail" -> AlertDialog.Builder(this).setMessage(result as String?).setPositiveButton("确定", null).show()
           "loginCode" -> {
               // Stays disabled until the finish callback re-enables it, which blocks repeat code
               // requests during the cooldown.
               tvGetCode?.isEnabled = false
               // Runs in lifecycleScope, so it ends with the activity. Each tick shows the seconds
               // left, e.g. 42 becomes "42s".
               TimeUtil.countDown(60L, callback = {
                   tvGetCode?.text= "${it}s"
               }, {
                   tvGetCode?.isEnabled = true
                   tvGetCode?.text= "获取验证码"
               }, lifecycleScope)
           }
       }
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "wxCode" -> {
                TextUtils.isEmpty(data as String)
            }
        }
    }

    fun qqLogin(){

    }

    fun wechatLogin(){
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            req.transaction = "login"
        } else {
            Toaster.show("检测到您未安装微信,无法登录")
        }
    }

    /**
     * leftCallback is optional and runs on cancel. callback runs on continue only after isChecked
     * is set to true.
     */
    fun showLoginTipsDialog(leftCallback : (() -> Unit)?=null,callback: () -> Unit){
        val dialog = CommonTipsDialog()
        val builder = SpannableStringBuilder()
        builder.append("我已阅读并同意")
        builder.appendClickable("《隐私政策》", R.color.color_primary) {
            WebActivity.startTo(this, Constant.privateAgree,"隐私政策")
        }
        builder.append("及")
        builder.appendClickable("《用户协议》", R.color.color_primary) {
            WebActivity.startTo(this, "http://cdn.example/translate/userAgree.html","用户协议")
        }
        dialog.setSpanned(SpannedString(builder)).setLeftText("取消").setRightText("继续").setLeftCallback {
            leftCallback?.invoke()
        }.setRightCallback {
           viewModel.isChecked.set(true)
            callback()
        }.show(this)
    }

}
