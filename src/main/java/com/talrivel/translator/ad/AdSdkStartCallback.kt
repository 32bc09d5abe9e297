package com.talrivel.translator.ad

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.debugLog
import com.weldevel.mvvmsmart.event.Message
import org.greenrobot.eventbus.EventBus

/**
 * Receives the outcome of TTAdSdk.start and records it in [AdSdkInitState]. Either outcome posts
 * "adLoad", on which the splash screen goes on with its start-up requests (without ads after a
 * failure): as a MessageEvent for SplashActivity and as an mvvmsmart Message for the older
 * WelcomeActivity.
 */
internal class AdSdkStartCallback : TTAdSdk.Callback {
    override fun success() {
        AdSdkInitState.ready = true
        AdSdkInitState.startError = null
        debugLog("ad sdk started", AdManager.TAG)
        EventBus.getDefault().post(MessageEvent("adLoad"))
        EventBus.getDefault().post(Message(msg = "adLoad"))
    }

    override fun fail(code: Int, msg: String?) {
        AdSdkInitState.ready = false
        AdSdkInitState.startError = "$code $msg"
        debugLog("ad sdk start failed: $code $msg", AdManager.TAG)
        EventBus.getDefault().post(MessageEvent("adLoad"))
        EventBus.getDefault().post(Message(msg = "adLoad"))
    }
}
