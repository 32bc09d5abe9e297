package com.talrivel.translator.ad

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * The app's custom settings for the ad SDK (e.g. "installUninstallListen" to "0"), handed to
 * TTAdConfig.Builder.customController.
 */
internal class AdCustomController(val customSettings: Map<String, String>) : TTCustomController()
