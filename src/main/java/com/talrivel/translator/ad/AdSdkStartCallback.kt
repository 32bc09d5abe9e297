package com.talrivel.translator.ad

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.frame.extension.debugLog

/**
 * Receives the outcome of TTAdSdk.start and records it in [AdSdkInitState].
 */
internal class AdSdkStartCallback : TTAdSdk.Callback {
    override fun success() {
        AdSdkInitState.ready = true
        AdSdkInitState.startError = null
        debugLog("ad sdk started", AdManager.TAG)
    }

    override fun fail(code: Int, msg: String?) {
        AdSdkInitState.ready = false
        AdSdkInitState.startError = "$code $msg"
        debugLog("ad sdk start failed: $code $msg", AdManager.TAG)
    }
}
