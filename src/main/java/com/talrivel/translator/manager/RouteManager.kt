/*
 * Sends the user to the login or VIP screen when an action needs it. Each tip shows a toast and
 * then navigates after a delay, inside the top activity's lifecycle scope. Each tip also keeps its
 * own last-shown timestamp, so repeated calls inside the window are dropped. login and preLogin
 * read the cached login flag instead, and either navigate at once or run a callback. loadingDialog
 * holds one shared dialog, which dismissDialog clears.
 */
package com.talrivel.translator.manager

import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.common.frame.extension.navigateTo
import com.common.frame.extension.tryCatch
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.widget.LoadingDialog
import com.hjq.toast.Toaster
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.isLogin
import com.talrivel.translator.ui.login.OauthActivity
import com.talrivel.translator.ui.vip.VipActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ========================================================
 * 描    述：登录管理
 * ========================================================
 */
object RouteManager {

    //上次跳转vip页面的时间（毫秒）
    var mLastToVipMills = 0L

    //上次提示登录的时间（毫秒）
    var mLastClickMills = 0L

    /**
     * tips:请登录
     */
    fun tipsLogin() {
        try {
            val current = System.currentTimeMillis()
            // For example, a call at 10000 ms sets the stamp, a call at 11000 ms gives 1000 < 2500
            // and is ignored, and a call at 12500 ms passes. The stamp is set before the activity
            // check, so a call with no FragmentActivity on top still starts the window.
            if (current - mLastClickMills >= 2500L) {
                mLastClickMills = current
                (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { context ->
                    ToastUtils.showShort("请先登录")
                    // The delayed navigation is bound to the activity's lifecycle, so it is
                    // cancelled if that activity is destroyed within the 2500 ms.
                    context.lifecycleScope.launch {
                        delay(2500L)
                        context.navigateTo(OauthActivity::class.java)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * tips:开通会员
     */
    fun tipsToVip() {
        tryCatch {
            val current = System.currentTimeMillis()
            // This is the same throttle with a 1000 ms window, which matches the delay before
            // navigating to the VIP screen.
            if (current - mLastToVipMills >= 1000L) {
                mLastToVipMills = current
                (ActivityManager.getCurrentActivity() as? FragmentActivity)?.let { context ->
                    Toaster.showShort("请开通会员后继续使用")
                    context.lifecycleScope.launch {
                        delay(1000L)
                        Toaster.cancel()
                        context.navigateTo(VipActivity::class.java)
                    }
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    var loadingDialog: LoadingDialog? = null

    /**
     * Builds a non-cancelable dialog on the top activity, or returns null when there is none. It
     * does not store the dialog in loadingDialog.
     */
    private fun loadLoadingDialog(): LoadingDialog? {
        val currentActivity = ActivityUtils.getTopActivity()
        return if (currentActivity != null) {
            val dialog = LoadingDialog(currentActivity)
            dialog.setCancelable(false)
            dialog
        } else null
    }

    private fun dismissDialog() {
        loadingDialog?.dismiss()
        // Dropping the reference releases the activity the dialog was built on.
        loadingDialog = null
    }

    /**
     * 验证是否登录(未登录跳转到登陆页面)
     */
    fun login(context: LifecycleOwner? = ActivityManager.getCurrentActivity() as? FragmentActivity): Boolean {
        // The flag is read once so that the navigation decision and the return value agree.
        val isLogin = isLogin
        if (!isLogin) {
            // A null owner, or one that is neither an Activity nor a Fragment, gets no navigation
            // but still returns false.
            when (context) {
                is Activity -> context.navigateTo(OauthActivity::class.java)
                is Fragment -> context.navigateTo(OauthActivity::class.java)
            }
        }
        return isLogin
    }

    /**
     * 开启预登录且未登录时跳转登录页，否则执行回调
     */
    fun preLogin(callback: (() -> Unit)? = null) {
        // The callback runs when prelogin is off or the user is logged in. Otherwise it is
        // dropped, not deferred until after login.
        if (appInfo.dataDictionary.prelogin && !isLogin) {
            ActivityUtils.getTopActivity()?.navigateTo(OauthActivity::class.java)
        } else {
            callback?.invoke()
        }
    }
}
