/*
 * Wraps the ad SDK for the app. init configures and starts the SDK, then subscribes to activity
 * lifecycle events. The load methods request banner, feed, draw-feed, reward-video, full-screen
 * and splash ads, and most of them first check whether ads may be shown, hiding the container or
 * notifying the callback when they may not. Loaded ads and the containers that hold them are
 * recorded in two maps keyed by a page's simpleName. The lifecycle observer passes a finished
 * page's name to onDestroy, which destroys that page's ads, and onHideAdView hides and forgets
 * every recorded container. Impressions, clicks and load errors are reported through
 * NetManager.saveAd.
 */
package com.talrivel.translator.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTClientBidding
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.common.frame.extension.removeFromParent
import com.common.frame.extension.simpleName
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.lifecycle.ActivityStateType
import com.common.frame.utils.Res
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.StatusBarUtil
import com.common.frame.utils.Utils
import com.common.frame.widget.LoadingDialog
import com.talrivel.translator.bean.BannerItem
import com.talrivel.translator.cache.androidId
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.canShowAd
import com.talrivel.translator.cache.isCloseIndividuation
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.userInfo
import com.talrivel.translator.http.NetManager
import com.talrivel.translator.utils.AppUtil
import com.talrivel.translator.R
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object AdManager {

    /**
     * App ID用于初始化广告SDK
     */
    const val APP_ID = "YOUR_APP_ID"

    /**
     * 启动页广告ID
     */
    const val SPLASH_AD_KEY = "YOUR_SPLASH_AD_KEY"

    const val TAG = "MediationAdManager"
    /**
     * Loaded ads grouped by the simpleName of the context or activity they were placed in.
     * onDestroy looks up one key here, destroys that list's ads and empties the list, but the key
     * itself stays.
     */
    private val adMap: MutableMap<String, MutableList<TTClientBidding>> by lazy { mutableMapOf() }
    /**
     * Containers that received an ad, grouped like adMap. Only onHideAdView reads it, and it
     * empties the whole map at once. A container that gets two successful loads is listed twice.
     */
    private val viewMap: MutableMap<String, MutableList<ViewGroup>> by lazy { mutableMapOf() }

    /**
     * 初始化广告SDK
     */
    fun init(context: Context) {

        // After the first successful call, later calls go to AdSdkInitState.initialize() instead
        // of building a second config. The first call builds the config, calls TTAdSdk.init, sets
        // the flag, and then either requests a start or, if started is already set, also defers to
        // AdSdkInitState.initialize().
        if (AdSdkInitState.initialized) {
            AdSdkInitState.initialize()
        } else {

            // The mediation user-info segment is filled with AppUtil.channel. The custom
            // controller receives a one-entry map that sets installUninstallListen to "0".
            val config = TTAdConfig.Builder()
                //联盟应用id
                .appId(APP_ID)
                //联盟应用名称
                .appName(Res.getString(R.string.app_name))
                .debug(false)
                //启动联盟配置
                .useMediation(true)
                //设置自定义的后台信息（可不设置）
                .customController(AdCustomController(hashMapOf("installUninstallListen" to "0")))
                //设置mediation 静态Config信息（可不设置）
                .setMediationConfig(MediationConfig.Builder().setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment()
                    .apply { channel = AppUtil.channel }).build())
                .build()
            TTAdSdk.init(context, config)

            // The flag is set straight after init so a repeated call takes the first branch.
            // Likewise, started is set once start has been requested, so later calls through this
            // path never request it again.
            AdSdkInitState.initialized = true

            if (AdSdkInitState.started) {
                AdSdkInitState.initialize()
            } else {
                TTAdSdk.start(AdSdkStartCallback())
                AdSdkInitState.started = true
            }
        }

        // Removing before observing means a repeated init re-registers the same lazy observer
        // rather than adding it alongside itself. This matters because each registration would
        // call onDestroy for every destroyed activity.
        ActivityManager.removeObserver(activityObserve)
        ActivityManager.observeForever(activityObserve)

    }

    /**
     * The observer is created lazily only once, so init always removes and re-adds the same
     * instance. Only ACTIVITY_ON_DESTROY is acted on: it hands
     * ActivityManager.lastFinishActivityName() to onDestroy, which matches it against the adMap
     * keys. Every other state is ignored.
     */
    private val activityObserve: Observer<ActivityStateType> by lazy {
        Observer<ActivityStateType> {
            when (it) {
                ActivityStateType.ACTIVITY_ON_DESTROY -> onDestroy(ActivityManager.lastFinishActivityName())
                else -> {}
            }
        }
    }

    /**
     * 加载Banner类型广告
     */
    fun loadBannerAd(
        activity: Activity?,
        adKey: String,
        viewGroup: ViewGroup,
        callback: AdListener? = null
    ) {

        // When canShowAd is false the container is hidden and no request is made. The callback is
        // not told in this case.
        if (canShowAd.not()) {
            viewGroup.visibility = View.GONE
            return
        }

        // The request is posted to the container's queue so that loadBannerAdOnLayout reads its
        // width and height once the view has been through layout, rather than on a view that has
        // just been inflated.
        viewGroup.post { loadBannerAdOnLayout(activity, adKey, viewGroup, callback) }
    }

    /**
     * viewGroup.post后调用
     */
    private fun loadBannerAdOnLayout(activity: Activity?, adKey: String, viewGroup: ViewGroup, listener: AdListener?) {
        // The slot asks for an image exactly the size of the container. There is no screen-width
        // fallback here, so an unmeasured width of 0 is passed as is.
        val adSlot = AdSlot.Builder()
            //广告位id
            .setCodeId(adKey)
            .setImageAcceptedSize(viewGroup.width, viewGroup.height)
            .build()

        // The ad native is built from the application context, not from the activity argument.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(Utils.getApp())
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // On error the container is hidden and the code is reported. The listener passed in is
            // not notified.
            override fun onError(code: Int, message: String) {
                viewGroup.visibility = View.GONE
                NetManager.saveAd("穿山甲错误码", adKey, code.toString(), errMsg = "错误码")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Only the first returned ad is used. An empty list leaves the container exactly
                // as it was.
                if (ads.isEmpty()) {
                    return
                }

                ads.let { list ->
                    list[0].let { firstAd ->

                        bindAdListener(activity, adKey, firstAd, object : AdListener {
                            // Picking a dislike reason hides the container and drops the banner
                            // view from it.
                            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                                viewGroup.visibility = View.GONE
                                viewGroup.removeAllViews()
                            }

                            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            }
                        })

                        // Both the ad and its container are recorded under the container context's
                        // simpleName. This lets onDestroy for that page destroy the ad and lets
                        // onHideAdView hide the container.
                        mapAddAd(viewGroup.context.simpleName, firstAd)
                        mapAddView(viewGroup.context.simpleName, viewGroup)

                        listener?.onLoadNativeExpressAdSuccess(firstAd)

                        viewGroup.visibility = View.VISIBLE
                        viewGroup.removeAllViews()
                        // 如果被复用过，必须先删除孩子
                        firstAd.expressAdView.run {
                            // A view with no parent is added directly. Otherwise its old parent is
                            // emptied first, because Android throws if a view is added while it
                            // still has a parent.
                            if (parent == null) {
                                viewGroup.addView(this)
                            } else {
                                (parent as ViewGroup).run {
                                    removeAllViews()
                                }
                                viewGroup.addView(firstAd.expressAdView)
                            }
                        }


                    }
                }

            }
        })

    }

    /**
     * 加载FeedInsert类型广告
     */
    fun loadFeedAd(activity: Activity?, adKey: String, viewGroup: ViewGroup, callback: AdListener? = null) {

        // With ads disallowed, the container is emptied and hidden and the callback receives
        // onCloseIndividuation.
        if (canShowAd.not()) {
            viewGroup.removeAllViews()
            viewGroup.visibility = View.GONE
            callback?.apply { onCloseIndividuation() }
            return
        }

        viewGroup.post { loadFeedAdOnLayout(activity, adKey, viewGroup, callback) }
    }

    private fun loadFeedAdOnLayout(activity: Activity?, adKey: String, viewGroup: ViewGroup, callback: AdListener?) {
        // A width of 0 falls back to the screen width. For example, a 0×250 container requests
        // screenWidth×250, while the height is always passed unchanged. Only one ad is requested.
        val adSlot = AdSlot.Builder()
            .setCodeId(adKey)
            .setImageAcceptedSize(viewGroup.width.takeIf { it != 0 } ?: ScreenUtil.getScreenWidth(), viewGroup.height)
            .setAdCount(1)
            .build()
        // Unlike the banner loader, the ad native here is built from the passed activity.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        mTTAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                NetManager.saveAd("穿山甲错误码", adKey, code.toString(), errMsg = "错误码")
                callback?.onError(code, message)
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                if (ads.isEmpty()) {
                    return
                }

                ads.let { list ->
                    list[0].let { firstAd ->
                        firstAd.setDislikeCallback(ActivityManager.currentActivity, getDislikeCallback(object : AdListener {
                            // Selecting a dislike reason empties and hides the container. The
                            // dislike dialog is bound to ActivityManager.currentActivity, not to
                            // the activity argument.
                            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                                viewGroup.removeAllViews()
                                viewGroup.visibility = View.GONE
                            }
                        }))
                        // Only express-rendered feed ads are handled. The render listener has to
                        // be set before render() is called because that listener is what places
                        // the view and records the ad. A non-express ad is loaded, but nothing is
                        // shown, recorded or reported for it.
                        if (firstAd.mediationManager.isExpress) {

                            firstAd.setExpressRenderListener(activity, adKey, viewGroup, callback)
                            firstAd.render()
                        }

                    }
                }

            }
        })
    }

    /**
     * 加载DrawFeed类型广告
     */
    fun loadDrawFeedAd(
        activity: Activity? = ActivityManager.currentActivity,
        adKey: String,
        viewGroup: ViewGroup,
        show: Boolean = true,
        callback: AdListener? = null
    ) {

        // With ads disallowed, the container is emptied and hidden and the callback receives
        // onAdCloseOrNotCanShowAd.
        if (canShowAd.not()) {
            viewGroup.removeAllViews()
            viewGroup.visibility = View.GONE
            callback?.onAdCloseOrNotCanShowAd()
            return
        }

        viewGroup.post {
            // Sizing matches the feed slot: a width of 0 falls back to the screen width, the
            // height is used as is, and one ad is requested.
            val adSlot = AdSlot.Builder()
                .setCodeId(adKey)
                .setImageAcceptedSize(viewGroup.width.takeIf { it != 0 } ?: ScreenUtil.getScreenWidth(), viewGroup.height)
                .setAdCount(1)
                .build()
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

            mTTAdNative.loadDrawFeedAd(adSlot, object : TTAdNative.DrawFeedAdListener {
                override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
                    // A null or empty list returns without notifying the callback.
                    if (ads.isNullOrEmpty()) {
                        return
                    }
                    ads.let {
                            list ->
                        list[0].let {
                                ad ->
                            ad.run {
                                // A null mediation manager or a non-express ad is ignored. The
                                // render listener is attached whatever show is, but render() runs
                                // only when show is true, so with show false the ad never reaches
                                // the container.
                                mediationManager?.let {
                                    if (it.isExpress) {
                                        setExpressRenderListener(activity, adKey, viewGroup, callback)

                                        if (show) {
                                            render()
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                // Load errors are reported and then forwarded to the callback with the same code
                // and message.
                override fun onError(code: Int, message: String) {
                    NetManager.saveAd("穿山甲错误码", adKey, code.toString(), errMsg = "错误码")
                    callback?.onError(code, message)
                }
            })
        }
    }

    /**
     * 加载RewardVideo类型广告
     */
    fun loadRewardVideoAd(
        activity: Activity? = ActivityManager.currentActivity,
        adKey: String,
        callback: AdListener? = null,
        title: String = ""
    ) {
        // The loading dialog exists only when an activity is available. It is dismissed on either
        // an error or a successful load, before the video is shown.
        val dialog = loadLoadingDialog(activity)
        dialog?.show()

        // The slot carries the user id and androidId as media extra alongside orientation 1.
        val adSlot = AdSlot.Builder()
            .setCodeId(adKey)
            .setUserID(userInfo.userId)
            .setMediaExtra(androidId)
            .setOrientation(1)
            .build()

        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                if (dialog?.isShowing == true) {
                    dialog.dismiss()
                }
                NetManager.saveAd("穿山甲错误码", adKey, code.toString(), errMsg = "错误码")
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                if (dialog?.isShowing == true) {
                    dialog.dismiss()
                }
                // The callback receives the ad before the interaction listener is set and before
                // the ad is shown.
                callback?.onRewardVideoAdLoad(ad)

                // 是否已获得奖励，关闭时回传
                var reward = false
                // reward starts false and only onRewardArrived overwrites it. onAdClose passes on
                // whatever value it holds at that point, so a video closed before any reward
                // arrives reports false, and one whose reward arrived with isRewardValid true
                // reports true.
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        // Both ids are read from mediaExtraInfo and turned into strings. A missing
                        // key produces the text "null", because toString on a null value returns
                        // that text.
                        val adId = ad.mediaExtraInfo["request_id"].toString()
                        val reportID = ad.mediaExtraInfo["tag_id"].toString()
                        NetManager.saveAd("穿山甲广告", adKey, reportID, adId, "")
                        callback?.onAdShow()
                    }

                    override fun onAdVideoBarClick() {
                    }

                    override fun onAdClose() {
                        callback?.onRewardClose(reward)
                        // The mediation manager is destroyed only after the callback has been
                        // given the reward result.
                        ad.mediationManager?.destroy()
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onVideoError() {
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String,
                        errorCode: Int,
                        errorMsg: String
                    ) {

                    }

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                        reward = isRewardValid
                    }

                    override fun onSkippedVideo() {
                    }
                })
                // The ad is shown as soon as it loads, in the same activity that was passed to the
                // loader.
                ad.showRewardVideoAd(activity)

            }

            override fun onRewardVideoCached() {

            }

            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {

            }
        })
    }

    /**
     * 加载FullScreenVideo类型广告
     */
    fun loadInterstitialAd(
        activity: Activity? = ActivityManager.currentActivity,
        adKey: String,
        canShow: Boolean = appInfo.dataDictionary.showad,
        callback: AdListener? = null,
        showLoading: Boolean = false
    ) {

        // Loading is skipped when canShow is false, isCloseIndividuation is set, or isMember is
        // set. Both not-shown callbacks fire, so a caller waiting on either the close path or the
        // show path can continue.
        if (canShow.not() || isCloseIndividuation || isMember) {
            // 不能加载
            callback?.onAdCloseOrNotCanShowAd()
            callback?.onAdShowOrNotCanShowAd()
            return
        }
        // loadFullScreenAd
        val loadingDialog = if (showLoading) loadLoadingDialog(activity) else null
        // The dialog exists only when showLoading is true and an activity is present. It is
        // dismissed on an error or when the ad shows, not when the ad loads.
        loadingDialog?.show()
        // The express view size is fixed at 350×300 whatever the screen size.
        val adSlot = AdSlot.Builder()
            .setCodeId(adKey)
            .setOrientation(1)
            .setExpressViewAcceptedSize(350f, 300f)
            .build()
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    NetManager.saveAd("穿山甲错误码", adKey, code.toString(), errMsg = "错误码")
                    callback?.onError(code, message)
                    if (loadingDialog?.isShowing == true) {
                        loadingDialog.dismiss()
                    }
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    ad.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                        // Close destroys the mediation manager first and then fires onAdClose
                        // followed by onAdCloseOrNotCanShowAd. The second is the same callback
                        // that fires when loading is skipped.
                        override fun onAdClose() {
                            ad.mediationManager?.destroy()
                            callback?.onAdClose()
                            callback?.onAdCloseOrNotCanShowAd()
                        }

                        // The loading dialog stays up until the ad actually appears. Showing
                        // reports the impression and then fires both onAdShow and
                        // onAdShowOrNotCanShowAd.
                        override fun onAdShow() {
                            if (loadingDialog?.isShowing == true) {
                                loadingDialog.dismiss()
                            }
                            val adId = ad.mediaExtraInfo["request_id"].toString()
                            val reportID = ad.mediaExtraInfo["tag_id"].toString()
                            NetManager.saveAd("穿山甲广告", adKey, reportID, adId, "")
                            callback?.onAdShow()
                            callback?.onAdShowOrNotCanShowAd()
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onSkippedVideo() {
                            callback?.onAdSkip()
                        }

                        override fun onVideoComplete() {
                        }

                    })
                    // The ad is shown immediately on load, in the activity that was passed in.
                    ad.showFullScreenVideoAd(activity)
                }

                override fun onFullScreenVideoCached() {

                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {

                }
            })

    }

    fun loadSplashAd(activity: Activity, viewGroup: ViewGroup, callback: AdListener) {
        // When the server flag forbids ads or isCloseIndividuation is set, the caller is told to
        // continue at once and no request is made.
        if (appInfo.dataDictionary.showad.not() || isCloseIndividuation) {
            callback.onAdCloseOrNotCanShowAd()
            return
        }
        viewGroup.post {
            // The requested height adds the status bar height to the container height. For
            // example, a 1080×2200 container with an 80-pixel status bar asks for 1080×2280.
            val adSlot = AdSlot.Builder()
                .setCodeId(SPLASH_AD_KEY)
                .setImageAcceptedSize(viewGroup.width, viewGroup.height + StatusBarUtil.getStatusBarHeight(activity))
                .build()
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            // Load failure, render failure, close and a finishing activity all end in
            // onAdCloseOrNotCanShowAd, the single signal for the caller to move past the splash.
            mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadFail(error: CSJAdError) {
                    NetManager.saveAd("穿山甲错误码", SPLASH_AD_KEY, error.code.toString(), errMsg = "错误码")
                    callback.onAdCloseOrNotCanShowAd()
                }

                // Nothing happens on load success. The view is placed only after rendering
                // succeeds.
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {

                }

                // A render failure is reported and lets the caller continue past the splash.
                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    NetManager.saveAd("穿山甲错误码", SPLASH_AD_KEY, error.code.toString(), errMsg = "错误码")
                    callback.onAdCloseOrNotCanShowAd()
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {

                        // Show and click both report the same ids but with different reportType
                        // values. Only show notifies the callback.
                        override fun onSplashAdShow(ad: CSJSplashAd) {
                            val adId = ad.mediaExtraInfo["request_id"].toString()
                            val reportID = ad.mediaExtraInfo["tag_id"].toString()
                            callback.onAdShow()
                            NetManager.saveAd("穿山甲广告", SPLASH_AD_KEY, reportID, adId, reportType = "展示广告")
                        }

                        override fun onSplashAdClick(ad: CSJSplashAd) {
                            val adId = ad.mediaExtraInfo["request_id"].toString()
                            val reportID = ad.mediaExtraInfo["tag_id"].toString()
                            NetManager.saveAd("穿山甲广告", SPLASH_AD_KEY, reportID, adId, reportType = "用户点击")
                        }

                        // Whatever closeType is, the mediation manager is destroyed and the caller
                        // continues.
                        override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                            ad.mediationManager?.destroy()
                            callback.onAdCloseOrNotCanShowAd()
                        }
                    })
                    // If the activity is finishing by the time rendering succeeds, the view is not
                    // attached and the caller continues. Otherwise the splash view is detached
                    // from any previous parent and becomes the container's only child.
                    when {
                        !activity.isFinishing -> {
                            val view = ad.splashView
                            view?.removeFromParent()
                            viewGroup.removeAllViews()
                            viewGroup.addView(view)
                            viewGroup.visibility = View.VISIBLE
                        }
                        else -> callback.onAdCloseOrNotCanShowAd()
                    }
                }

            }, 3500)
        }
    }

    /**
     * 加载广告前显示的loading
     */
    private fun loadLoadingDialog(activity: Activity? = ActivityManager.currentActivity) =
        if (activity != null)
            /**
             * The dialog is made non-cancelable. The function returns null when no activity is
             * available, so every caller uses safe calls on the result.
             */
            LoadingDialog(activity).apply {
                setCancelable(false)
            } else null

    /**
     * 绑定广告监听
     */
    fun bindAdListener(activity: Activity?, adKey: String, ad: TTNativeExpressAd?, callback: AdListener) {

        // A null ad makes every step here a no-op. Clicks are reported with the click reportType.
        // Render success reports the impression and then forwards to callback.onRenderSuccess,
        // while show and render failure are ignored.
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                val adId = ad!!.mediaExtraInfo["request_id"].toString()
                val reportID = ad.mediaExtraInfo["tag_id"].toString()
                NetManager.saveAd("穿山甲广告", adKey, reportID, adId, reportType = "用户点击")
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                val adId = ad!!.mediaExtraInfo["request_id"].toString()
                val reportID = ad.mediaExtraInfo["tag_id"].toString()
                NetManager.saveAd("穿山甲广告", adKey, reportID, adId, "")
                callback.onRenderSuccess(view, width, height)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
            }
        })

        // Dislike selections reach callback.onSelected through getDislikeCallback.
        ad?.setDislikeCallback(activity, getDislikeCallback(callback))

        // 下载类广告
        if (ad?.interactionType == 4) {
            // The anonymous subclass is empty, so AdAppDownloadListener's own behaviour is used
            // unchanged.
            ad.setDownloadListener(object : AdAppDownloadListener() {})
        }
    }

    /**
     * 保存TTClientBidding对象到map
     */
    private fun mapAddAd(activity: Activity?, ad: TTClientBidding) {
        // A null activity records nothing.
        activity?.let { mapAddAd(activity.simpleName, ad) }
    }

    /**
     * 保存TTClientBidding对象到map
     */
    private fun mapAddAd(key: String, ad: TTClientBidding) {
        // The list is created the first time a key is used, and the ad is then appended. Adding
        // the same ad twice lists it twice.
        if (adMap[key] == null) {
            adMap[key] = mutableListOf()
        }
        adMap[key]?.apply { add(ad) }
    }

    /**
     * 保存AdView到map
     */
    private fun mapAddView(activity: Activity?, view: ViewGroup) {
        activity?.let { mapAddView(activity.simpleName, view) }
    }

    /**
     * 保存AdView到map
     */
    private fun mapAddView(key: String, view: ViewGroup) {
        // Uses the same create-on-first-use step as mapAddAd, applied to viewMap.
        if (viewMap[key] == null) {
            viewMap[key] = mutableListOf()
        }
        viewMap[key]?.apply { add(view) }
    }

    /**
     * 页面销毁回调
     * @param simpleName 销毁广告的所属页面
     */
    @Synchronized
    fun onDestroy(simpleName: String?) {

        // Finds the key equal to simpleName, destroys each express or feed ad in its list
        // (draw-feed ads count as feed ads), empties the list and stops. Any other TTClientBidding
        // is dropped without being destroyed. A null or unknown name matches no key and changes
        // nothing. @Synchronized serializes this method with onHideAdView.
        val iterator = adMap.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = item.key
            val mAdList = item.value
            if (simpleName == key) {
                mAdList.forEach {
                    when (it) {
                        is TTNativeExpressAd -> it.destroy()
                        is TTFeedAd -> it.destroy()
                    }
                }
                // Emptying the list keeps already-destroyed ads from being destroyed again by a
                // later call with the same name.
                mAdList.clear()
                return
            }
        }
    }

    /**
     * 隐藏复用广告视图的容器
     */
    @Synchronized
    fun onHideAdView() {
        // Hides every recorded container across all pages, not just one, and then forgets them
        // all. Ads in adMap are left untouched.
        viewMap.forEach {
            it.value.forEach { item ->
                item?.visibility = View.GONE
            }
            it.value.clear()
        }
        viewMap.clear()
    }

    /**
     * loadNativeExpress
     */
    fun loadBannerAd(
        activity: Activity?,
        adKey: String,
        bannerView: BannerViewPager<BannerItem>,
        bannerList: List<BannerItem>,
        callback: AdListener? = null
    ) {
        // With ads disallowed, onAdClose is called and the banner view is hidden.
        if (canShowAd.not()) {
            callback?.onAdClose()
            bannerView.visibility = View.GONE
            return
        }
        bannerView.post {
            // One request is sent per banner item, all at once. Each response fills the item
            // captured for its own index, so items can be filled in any order.
            bannerList.forEachIndexed { index, banner ->

                val adSlot = AdSlot.Builder()
                    .setCodeId(adKey)
                    .setImageAcceptedSize(bannerView.width, bannerView.height)
                    .build()
                // The ad native is built from ActivityManager.currentActivity, not from the
                // activity argument.
                val mTTAdNative = TTAdSdk.getAdManager().createAdNative(ActivityManager.currentActivity)
                mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String) {
                        NetManager.saveAd("穿山甲错误码", adKey, code.toString(), errMsg = "错误码")
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                        if (ads.isEmpty()) {
                            return
                        }

                        ads.let { list ->
                            list[0].let { firstAd ->
                                bindAdListener(activity, adKey, firstAd, object : AdListener {

                                    // Dislike removes the item at the pager's current position and
                                    // refreshes the pager. bannerList is cast to MutableList, so
                                    // the caller must pass a mutable list. When the last item is
                                    // removed, the callback gets onAdClose.
                                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                                        val currPos = bannerView.currentItem
                                        (bannerList as MutableList<BannerItem>).removeAt(currPos)
                                        bannerView.refreshData(bannerList)
                                        if (bannerList.isEmpty()) {
                                            callback?.onAdClose()
                                        }
                                    }

                                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                    }
                                })
                                // The ad is keyed by the banner context's simpleName, but the view
                                // is keyed by the activity's. As a result the view is recorded
                                // only when activity is non-null.
                                mapAddAd(bannerView.context.simpleName, firstAd)
                                mapAddView(activity, bannerView)

                                // The item is given the express view and isAdd is set to false.
                                // notifyDataSetChanged then lets the adapter redraw the item with
                                // that view.
                                banner.isAdd = false
                                banner.adView = firstAd.expressAdView

                                bannerView.visibility = View.VISIBLE
                                bannerView.adapter.notifyDataSetChanged()
                                callback?.onLoadNativeExpressAdSuccess(firstAd)
                                // Auto-play starts from the response for the last index, which
                                // need not be the last response to arrive, and it never starts if
                                // that request fails. It runs in the FragmentActivity's
                                // lifecycleScope, waiting 1000 ms before enabling the loop with a
                                // 3500 ms interval. Hosts that are not a FragmentActivity get no
                                // auto-play.
                                if (index == bannerList.size - 1) {
                                    (activity as? FragmentActivity)?.lifecycleScope?.launch {
                                        // 最后一个广告加载完成后，延迟开启 3500 毫秒自动轮播
                                        delay(1000)
                                        bannerView.setAutoPlay(true)
                                        bannerView.startLoop()
                                        bannerView.setInterval(3500)
                                    }
                                }
                            }
                        }

                    }
                })
            }
        }
    }

    /**
     * Adapts an AdListener to the SDK's dislike callback. Only onSelected is forwarded, and show
     * and cancel are ignored.
     */
    fun getDislikeCallback(callback: AdListener): TTAdDislike.DislikeInteractionCallback {
        return object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                callback.onSelected(position, value, enforce)
            }

            override fun onCancel() {
            }
        }
    }

    /**
     * Used by both the feed and draw-feed loaders. On render success it reports the impression,
     * detaches the ad view from any old parent and makes it the container's only child, records
     * the ad and container for the activity, and then fires onLoadFeedAdSuccess. Render failure,
     * click and show do nothing, so a failed render leaves the container as it was.
     */
    fun TTFeedAd.setExpressRenderListener(activity: Activity?, adKey: String, viewGroup: ViewGroup, callback: AdListener?) {
        this.setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isLoaded: Boolean
            ) {
                // this@setExpressRenderListener refers to the ad here, because a plain this would
                // be the listener object.
                val adId = this@setExpressRenderListener.mediaExtraInfo["request_id"].toString()
                val reportID = this@setExpressRenderListener.mediaExtraInfo["tag_id"].toString()
                NetManager.saveAd("穿山甲广告", adKey, reportID, adId, "")
                this@setExpressRenderListener.adView.removeFromParent()
                viewGroup.removeAllViews()
                viewGroup.addView(this@setExpressRenderListener.adView)
                viewGroup.visibility = View.VISIBLE
                // Recording uses the activity argument. When it is null nothing is stored, so
                // onDestroy will not destroy this ad and onHideAdView will not hide this
                // container.
                mapAddAd(activity, this@setExpressRenderListener)
                mapAddView(activity, viewGroup)
                callback?.onLoadFeedAdSuccess(this@setExpressRenderListener)
            }

            override fun onRenderFail(view: View?, msg: String, code: Int) {}

            override fun onAdClick() {

            }

            override fun onAdShow() {
            }
        })
    }

}
