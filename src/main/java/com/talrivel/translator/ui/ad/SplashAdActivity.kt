/*
 * Shows a full-screen splash ad in its own activity and closes itself when the ad is skipped,
 * ends, fails to load or times out. onCreate binds the layout views, initView creates the ad
 * loader and initData starts one load request with a screen-sized slot. The load listener either
 * mounts the returned ad view into the container or reports the failure, and the ad's interaction
 * listener reports show and click events. Each report uses the same chain: build an event carrying
 * the slot id, send it through APIService.save on the io scheduler, and handle the reply on the
 * main thread.
 */
package com.talrivel.translator.ui.ad

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.talrivel.translator.R
import com.talrivel.translator.bean.ResultDataBean
import com.talrivel.translator.http.APIService
import com.talrivel.translator.http.ApiClient
import com.talrivel.translator.utils.EventUploadUtils
import com.talrivel.translator.utils.TTAdManagerHolder
import com.weldevel.mvvmsmart.utils.RxUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Nothing is restored from savedInstanceState, so each onCreate, including one after the activity
 * is recreated, starts a fresh ad request.
 */
class SplashAdActivity : AppCompatActivity() {

    /**
     * These views are assigned in onCreate before the ad is requested; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var splashContainer: FrameLayout
    lateinit var viewBottom: View
    lateinit var ivLogoAd: ImageView

    /**
     * Slot id sent in the ad request and repeated in every uploaded event, so each report names
     * the same slot.
     */
    internal val mCodeId = "888163970"
    /**
     * Nothing in this class assigns it, so while it stays false loadSplashAd takes the image-size
     * branch.
     */
    private var mIsExpress = false //是否请求模板广告
    /**
     * Created in initView; loadSplashAd dereferences it with !!, so initView must run first or the
     * load throws NullPointerException.
     */
    private var mTTAdNative: TTAdNative? = null


    /*
     *开屏广告加载超时时间
     */
    private val AD_TIME_OUT = 6000

    /**
     * The order matters: the views are bound before initData starts the request, and the loader
     * from initView exists before loadSplashAd uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad)
        splashContainer = findViewById(R.id.splash_container)
        viewBottom = findViewById(R.id.view_bottom)
        ivLogoAd = findViewById(R.id.iv_logo_ad)
        initView()
        initData()
    }

    fun initView() {
        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this)

    }

    fun initData() {
        loadSplashAd()
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        //step4:创建开屏广告请求参数AdSlot
        val adSlot: AdSlot
        // Express slots take a float size through setExpressViewAcceptedSize, the other branch
        // passes integer pixels to setImageAcceptedSize. Both ask for the whole screen: a 1080 x
        // 2340 screen requests 1080 by 2340, or 1080.0f by 2340.0f for express.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高
            adSlot = AdSlot.Builder()
                .setCodeId(mCodeId)
                .setExpressViewAcceptedSize(
                   ScreenUtils.getScreenWidth().toFloat() ,
                    ScreenUtils.getScreenHeight().toFloat() )
                .build()
        } else {
            adSlot = AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(
                    ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight()
                )
                .build()
        }

        //step5:请求广告，需要传入超时时间
        mTTAdNative!!.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {


            // Sends the SDK error code as a string, with its message, through setSaveAdData2
            // rather than setSaveAdData.
            override fun onError(code: Int, message: String) {

                Log.d("zsy",message)
                // subscribeOn(io) keeps the save request off the main thread;
                // observeOn(mainThread) delivers the reply on the main thread, where here it is
                // only logged.
                ApiClient.getInstance().create(APIService::class.java)
                    .save(
                        EventUploadUtils.setSaveAdData2(
                            mCodeId,
                            code.toString(),
                            "穿山甲错误码",
                            message.toString()
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.exceptionTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResultDataBean<Any>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(objectResultDataBean: ResultDataBean<Any>) {
                            Log.e("zsy",objectResultDataBean.toString())
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {

                        }
                    })

                // finish runs right after subscribe returns, so the splash closes without waiting
                // for the report to succeed or fail.
                finish()

            }

            // Unlike onError, this path closes the activity only from the upload callbacks: onNext
            // finishes once the reply arrives and onError finishes if the upload fails, so the
            // splash stays open for the network round trip. The request id and tag id are sent
            // empty because no ad was received.
            override fun onTimeout() {

                ApiClient.getInstance().create(APIService::class.java)
                    .save(EventUploadUtils.setSaveAdData(mCodeId, "", "", "加载超时"))
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.exceptionTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResultDataBean<Any>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(objectResultDataBean: ResultDataBean<Any>) {
                            Log.e("zsy",objectResultDataBean.toString())
                            finish()
                        }

                        override fun onError(e: Throwable) {
                            // 上报失败时也要关闭开屏页
                            finish()
                        }

                        override fun onComplete() {

                        }
                    })

            }

            // Makes the container visible, then mounts the ad's view only while the activity is
            // not finishing; removeAllViews first keeps at most one ad view in the container.
            override fun onSplashAdLoad(ad: TTSplashAd) {
                splashContainer!!.visibility = View.VISIBLE
                //step6:在获取到广告后展示
                val view = ad.splashView
                if (!this@SplashAdActivity.isFinishing) {
                    splashContainer!!.removeAllViews()
                    //把SplashView 添加到ViewGroup中
                    splashContainer!!.addView(view)
                } else
                    finish()

                //设置开屏广告互动监听回调
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {

                        // Both ids come from the ad's extra-info map; the string template turns a
                        // missing key into the text "null", not an empty string.
                        val requestId = "${ad.mediaExtraInfo["request_id"]}"
                        val tagId = "${ad.mediaExtraInfo["tag_id"]}"

                        ApiClient.getInstance().create(APIService::class.java)
                            .save(EventUploadUtils.setSaveAdData(mCodeId, requestId, tagId, "点击广告"))
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.exceptionTransformer())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<ResultDataBean<Any>> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onNext(objectResultDataBean: ResultDataBean<Any>) {
                                    Log.e("zsy",objectResultDataBean.toString())
                                }

                                override fun onError(e: Throwable) {

                                }

                                override fun onComplete() {

                                }
                            })

                    }

                    // Runs when the ad is displayed; it logs the two ids, then reports a show
                    // event built the same way as the click report.
                    override fun onAdShow(view: View, type: Int) {

                        val requestId = "${ad.mediaExtraInfo["request_id"]}"
                        val tagId = "${ad.mediaExtraInfo["tag_id"]}"

                        Log.e("zsy",requestId+"   =====  "+tagId)

                        ApiClient.getInstance().create(APIService::class.java)
                            .save(EventUploadUtils.setSaveAdData(mCodeId, requestId, tagId, "展示广告"))
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.exceptionTransformer())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<ResultDataBean<Any>> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onNext(objectResultDataBean: ResultDataBean<Any>) {
                                    Log.e("zsy",objectResultDataBean.toString())
                                }

                                override fun onError(e: Throwable) {

                                }

                                override fun onComplete() {

                                }
                            })

                    }

                    // Skipping closes the activity at once, with the views left as they are.
                    override fun onAdSkip() {
                        finish()
                    }

                    // When the ad's countdown ends, the container, logo and bottom view are hidden
                    // first and the activity then finishes.
                    override fun onAdTimeOver() {
                        splashContainer!!.visibility = View.GONE

                        ivLogoAd!!.visibility = View.GONE
                        viewBottom!!.visibility = View.GONE

                        finish()
                    }
                })
                // 4: 下载类广告
                if (ad.interactionType == 4) {
                    // Other ad types get no download listener; in this one every callback is empty
                    // except onDownloadActive.
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        var hasShow = false
                        override fun onIdle() {

                        }

                        override fun onDownloadActive(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                            // hasShow starts false for this listener and turns true on the first
                            // active-progress callback; later progress updates leave it true.
                            if (!hasShow) {
                                hasShow = true
                            }
                        }

                        override fun onDownloadPaused(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                        }

                        override fun onDownloadFailed(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                        }

                        override fun onDownloadFinished(
                            totalBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                        }

                        override fun onInstalled(fileName: String, appName: String) {
                        }
                    })
                }
            }
        }, AD_TIME_OUT)
    }

}
