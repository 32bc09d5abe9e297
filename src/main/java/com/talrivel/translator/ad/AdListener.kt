/*
 * Callback contract between the ad code and the screens that show ads, covering load results for
 * reward video, feed and native express ads, rendering, show, click, skip, close, selection and
 * error events. Every method has an empty default body, so an implementer overrides only the
 * events it handles and the rest are silently ignored.
 */
package com.talrivel.translator.ad

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

interface AdListener {
    /**
     * 拿到广告对象
     */
    fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {}

    /**
     * 关闭广告
     */
    fun onAdClose() {}

    /**
     * 成功拿到信息流广告对象
     */
    fun onLoadFeedAdSuccess(ad: TTFeedAd) {}

    /**
     * 获得信息流广告对象
     */
    fun onLoadNativeExpressAdSuccess(ad: TTNativeExpressAd) {}

    /**
     * 广告渲染成功回调
     */
    fun onRenderSuccess(view: View, width: Float, height: Float) {}

    /**
     * 广告点击回调
     */
    fun onAdClicked(view: View, type: Int) {}

    /**
     * 点击广告跳过
     */
    fun onAdSkip() {}

    /**
     * 关闭广告，或者没有广告显示
     */
    fun onAdCloseOrNotCanShowAd() {}

    /**
     * 显示广告，或者没有广告显示
     */
    fun onAdShowOrNotCanShowAd() {}

    /**
     * 显示广告
     */
    fun onAdShow() {}

    /**
     * 自定义广告
     */
    fun onCloseIndividuation() {}

    /**
     * 广告位选中
     */
    fun onSelected(position: Int, value: String?, enforce: Boolean) {}

    /**
     * 错误回调
     */
    fun onError(code: Int, message: String) {}

    /**
     * 激励关闭
     */
    fun onRewardClose(reward: Boolean) {}
}
