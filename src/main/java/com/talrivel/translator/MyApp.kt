/*
 * Application subclass that exposes itself and a few app-wide flags through its companion object
 * and sets up third-party services. onCreate only stores the instance and hands the context to
 * Utils and AppContextHolder. The heavier setup is in init, which caches device identifiers, then
 * starts quick login, ads, crash reporting, Umeng statistics and sharing, the SdkHelper singleton
 * and the OAID lookup, and finally resets the picture-translation count.
 */
package com.talrivel.translator

import android.app.Application
import android.provider.Settings
import android.text.TextUtils
import appcontext.AppContextHolder
import bubble.TipsDismissClickListener
import com.common.frame.extension.tryCatch
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.Utils
import com.talrivel.translator.ad.AdManager
import com.talrivel.translator.cache.isFirstStartApp
import com.talrivel.translator.cache.androidId
import com.talrivel.translator.cache.imei
import com.talrivel.translator.cache.mac
import com.talrivel.translator.cache.oaid
import com.talrivel.translator.cache.resetPictureTranslateCount
import com.talrivel.translator.utils.AppUtil
import com.netease.nis.quicklogin.QuickLogin
import com.tencent.bugly.crashreport.CrashReport
import sdk.SdkHelper
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

class MyApp : Application() {
    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApp
        var showBubbleTips: Boolean = true //是否显示气泡提示信息
        /**
         * Stays null until init runs, which is why callers reach it through a safe call.
         */
        var quickLogin: QuickLogin? = null
        var ver: String = "1.1.1"
        var CUTTINGMETHOD: Int = 0
        var isColdStart: Boolean = true
    }


    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        AppContextHolder.context = applicationContext
    }

    /**
     * Not called from onCreate, so none of this setup happens until something invokes it.
     */
    fun init() {

        if (isFirstStartApp) {
            // The flag is cleared first, so the identifier block below runs only while the cached
            // flag is still true.
            isFirstStartApp = false
            //9774d56d682e549c 是部分设备上的固定值，视为无效
            val id = Settings.Secure.getString(
                com.blankj.utilcode.util.Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID
            )
            // With a null or rejected id the stored value is just the prefix "az123"; otherwise it
            // is the prefix followed by the real id.
            androidId = "az123" + (if ("9774d56d682e549c" == id || id == null) "" else id)
            imei = AppUtil.getIMEI()
        }

        // Looked up only while the cached value is blank, so a stored MAC is never replaced here.
        if (mac.isBlank()) {
            mac = DeviceUtil.getMacAddressByNetworkInterface()
        }

        //初始化一键登录
        quickLogin = QuickLogin.getInstance()
        quickLogin?.init(this, "YOUR_QUICK_LOGIN_BUSINESS_ID")


        TipsDismissClickListener.Holder.tips.context = applicationContext

        //初始化广告
        AdManager.init(this)

        //bugly 错误上报
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)

        // The channel from AppUtil.channel is passed so statistics are split per distribution
        // channel.
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            AppUtil.channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_PUSH_SECRET"
        )

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.talrivel.translator.app.MyFileProvider")

        if (SdkHelper.instance == null || SdkHelper.context == null || TextUtils.isEmpty("YOUR_SDK_KEY") || TextUtils.isEmpty(
                ""
            )
        ) {
            val face = SdkHelper(this)
            SdkHelper.instance = face
        }


        tryCatch {
            UMConfigure.getOaid(this) {
                // The result arrives in a callback; a null result leaves the previously stored
                // oaid untouched.
                if (it != null) oaid = it
            }
        }


        resetPictureTranslateCount()
    }
}
