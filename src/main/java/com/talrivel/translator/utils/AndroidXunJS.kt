/*
 * Serves as the object a WebView exposes to page JavaScript, so pages can call back into the app.
 * getEventData builds an event record of app, user and device identifiers and returns it as JSON,
 * but only while the host has set trustedPage for the current page. closePage finishes the host
 * activity, sending the user to OauthActivity first when not logged in, and posts Message(5) on
 * the default EventBus.
 */
package com.talrivel.translator.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.AppUtils
import com.talrivel.translator.cache.androidId
import com.talrivel.translator.cache.imei
import com.talrivel.translator.cache.isLogin
import com.talrivel.translator.cache.mac
import com.talrivel.translator.cache.oaid
import com.talrivel.translator.cache.userId
import com.talrivel.translator.ui.login.OauthActivity
import com.weldevel.mvvmsmart.event.Message
import org.greenrobot.eventbus.EventBus

import java.util.Date

/**
 * 与js交互类
 */
class AndroidXunJS(var mActivity: Activity) {
    /** Set by the web view for each page it starts: whether the page comes from the screen's own address. */
    @Volatile
    var trustedPage = false

    /**
     * 组装埋点数据，以json返回给网页; a page from another address gets null
     */
    @JavascriptInterface
    fun getEventData(): String? {
        // The flag is read on every call, so the answer follows whichever page is loaded at that
        // moment.
        if (!trustedPage) return null
        // Arguments are positional; the identifiers come from the cache properties androidId,
        // userId, mac, imei and oaid, and the timestamp is the current time in milliseconds, as a
        // string.
        val data = EventJson("",
            androidId,
            userId,
            "h5",
            "",
            "azfyg",
            "click",
            "支付",
            "首頁",
            "",
            AppUtil.channel,
            AppUtils.getAppVersionName(),
            Build.VERSION.RELEASE, Date().time.toString(),
            "",
            "",
            mac,
            imei,"",
            androidId,
            Build.MANUFACTURER, DeviceUtils.getModel(), "com.talrivel.translator",
            oaid, )
        // A serialization failure also returns null, so the page sees the same result as it would
        // when trustedPage is false.
        return try {
            GsonUtils.toJson(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(): String? {
        return null
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    fun closePage() {
        try {
            // When the user is not logged in, the login screen is started before finish, so the
            // user lands there instead of the previous screen; exceptions from either step are
            // printed and swallowed.
            if (!isLogin) {
                mActivity.startActivity(Intent(mActivity, OauthActivity::class.java))
            }
            mActivity.finish()
            EventBus.getDefault().post(Message(5))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
