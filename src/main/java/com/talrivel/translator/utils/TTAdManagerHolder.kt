package com.talrivel.translator.utils

import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Gives the older splash screens the ad SDK's manager; the SDK itself is set up by AdManager.init.
 */
object TTAdManagerHolder {
    @JvmStatic
    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
