/*
 * Runs the app's launch screen, first gating use behind a consent dialog and then, once an
 * EventBus "adLoad" message arrives, fetching the startup configuration from the server and
 * caching it in preferences. The cached ad switch and the personalisation setting then decide
 * whether a full-screen splash ad is loaded or the screen moves straight on. Requests subscribe on
 * the io scheduler and deliver on the main thread, and splash-ad failures, timeouts, shows and
 * clicks are reported through the save endpoint. Each path through the startup and splash
 * callbacks ends in goToMainActivity, which finishes this screen and opens the main or guide
 * screen.
 */
package com.talrivel.translator.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IDeviceId;
import com.github.gzuliyujiang.oaid.IOAIDGetter;
import com.talrivel.translator.R;
import com.talrivel.translator.MyApp;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.StartBean;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.constant.Constant;
import com.talrivel.translator.http.APIService;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.ui.main.MainActivity;
import com.talrivel.translator.ui.web.WebViewActivity;
import com.talrivel.translator.utils.ConfirmPopupView;
import com.talrivel.translator.utils.EventUploadUtils;
import com.common.frame.utils.NetworkUtil;
import com.talrivel.translator.utils.AppUtil;
import com.talrivel.translator.utils.TTAdManagerHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.weldevel.mvvmsmart.event.Message;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.SPUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Set only by the OAID callback in getOaid, which also writes the value to CacheStoreKt and
     * the "oaid" preference; the start request reads the preference, not this field.
     */
    public String OAID = "";
    /**
     * Timeout in milliseconds passed as the last argument of loadSplashAd; if no ad arrives in
     * time the SDK calls onTimeout, which navigates on.
     */
    private static final int AD_TIME_OUT = 6000;
    private FrameLayout mSplashContainer;
    private View mViewBottom;
    private ImageView mIvLogoAd;
    private TTAdNative mTTAdNative;

    private boolean mForceGoMain;
    /**
     * Splash slot id, sent in each AdSlot and in each reported ad event so the server can match
     * events to the slot.
     */
    private String mCodeId = "888163970";
    /**
     * While false, loadSplashAd takes the image-size branch of the AdSlot builder.
     */
    private boolean mIsExpress = false; //是否请求模板广告
    /**
     * Holds only the start request's subscription so onDestroy can cancel it; the event-upload
     * requests are not kept.
     */
    private Disposable mStartDisposable;
    /**
     * Read from the "isShowAgreement" preference, which is written true only when the user
     * confirms the consent dialog.
     */
    boolean isShowAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered before the "adLoad" message is posted, or onMessage never runs and
        // initData is never reached; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Translucent status lets the layout, and later the splash ad view, draw under the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_welcome);
        mSplashContainer = findViewById(R.id.splash_container);
        mViewBottom = findViewById(R.id.view_bottom);
        mIvLogoAd = findViewById(R.id.iv_logo_ad);
        // Either initialises the app at once, when consent was given on an earlier launch, or
        // waits for the user's choice in the dialog.
        showAgreementDialog();
    }


    /**
     * Asks the OAID library for the device advertising id and, on success, stores it in this
     * field, CacheStoreKt and the "oaid" preference; it returns at once without waiting for the
     * callback.
     */
    public void getOaid() {
        IDeviceId deviceIdentifier = DeviceID.with(this);
        Boolean isSUPOAID = deviceIdentifier.supportOAID();
        // On devices without OAID support nothing is written, so the "oaid" preference keeps any
        // value saved on an earlier launch, or is empty.
        if (isSUPOAID) {
            deviceIdentifier.doGet(new IOAIDGetter() {
                @Override
                public void onOAIDGetComplete(@NonNull String oaid) {
                    Log.e("zsy", "oaid=" + oaid);
                    OAID = oaid;
                    CacheStoreKt.setOaid(oaid);
                    SPUtils.getInstance().put("oaid", oaid);
                }

                @Override
                public void onOAIDGetError(@NonNull Exception error) {
                    Log.e("zsy", "onOAIDGetError====>" + error);
                }
            });

        } else {
            Log.e("zsy", "不支持OAID，须自行生成GUID");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reached only from onMessage; starts the OAID lookup, sends the startup request, and fires
     * the launch event through start().
     */
    private void initData() {
            getOaid();

            Log.e("zsy", OAID);
            Log.e("zsy", CacheStoreKt.getAndroidId());
            // Startup request: user id and oaid come from preferences, the Android id is sent in
            // two parameter slots, and the VPN check runs on the calling thread while the call is
            // built.
            ApiClient.getInstance().create(APIService.class)
                    .start(SPUtils.getInstance().getString("userid"), "com.talrivel.translator",
                            CacheStoreKt.getAndroidId(), CacheStoreKt.getAndroidId(),
                            CacheStoreKt.getImei(), AppUtil.INSTANCE.getChannel(), "android", DeviceUtils.getSDKVersionName(), DeviceUtils.getManufacturer(), DeviceUtils.getModel(),
                            CacheStoreKt.getMac(), "", SPUtils.getInstance().getString("oaid"), NetworkUtil.INSTANCE.isVPN(WelcomeActivity.this))
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.exceptionTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<ResultDataBean<StartBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so onDestroy can dispose it and stop onNext or onError from
                            // navigating after the activity is gone.
                            mStartDisposable = d;
                        }

                        @Override
                        public void onNext(ResultDataBean<StartBean> resultDataBean) {
                            // The code is compared as the string "200". Only that code caches the
                            // config; any other code shows the server message and moves on, as an
                            // error does.
                            if (resultDataBean.getCode().equals("200")) {
                                // Every value below is read from the data object of a "200"
                                // response; later screens read these keys from SPUtils,
                                // CacheDiskStaticUtils or CacheStoreKt.
                                CacheStoreKt.setShowAd(resultDataBean.getData().getDataDictionary().isShowad());
                                SPUtils.getInstance().put("startInfo", CacheStoreKt.getGson().toJson(resultDataBean.getData()));
                                Log.e("zsy", "  " + resultDataBean.getData().isAdvert());
                                com.blankj.utilcode.util.SPUtils.getInstance().put("isad", resultDataBean.getData().isAdvert());
                                Log.e("zsy", "qidong=" + resultDataBean.getData().getDataDictionary());
                                SPUtils.getInstance().put("maxSiTimes", resultDataBean.getData().getMaxSiTimes());
                                SPUtils.getInstance().put("fuwu", resultDataBean.getData().getDataDictionary().getUserAgree());
                                SPUtils.getInstance().put("yinsi", resultDataBean.getData().getDataDictionary().getPrivateAgree());
                                SPUtils.getInstance().put("vipagreement", resultDataBean.getData().getDataDictionary().getPaymentAgree());
                                SPUtils.getInstance().put("payurl", resultDataBean.getData().getDataDictionary().getUnlockurl());
                                SPUtils.getInstance().put("payId", resultDataBean.getData().getPaymendId() + "");
                                SPUtils.getInstance().put("popPage", resultDataBean.getData().isPopPage());
                                CacheDiskStaticUtils.put("viptsip", resultDataBean.getData().getDataDictionary().getPay());
                                SPUtils.getInstance().put("Recordingduration", resultDataBean.getData().getDataDictionary().getDiscern_autotime());
                                SPUtils.getInstance().put("rurl", resultDataBean.getData().getDataDictionary().getRurl());
                                SPUtils.getInstance().put("ssfy", resultDataBean.getData().getDataDictionary().getSsfy());
                                SPUtils.getInstance().put("tscy", resultDataBean.getData().getDataDictionary().getTscy());
                                SPUtils.getInstance().put("srfy", resultDataBean.getData().getDataDictionary().getSrfy());
                                SPUtils.getInstance().put("pzfy", resultDataBean.getData().getDataDictionary().getPzfy());
                                SPUtils.getInstance().put("lyzwz", resultDataBean.getData().getDataDictionary().getLyzwz());
                                SPUtils.getInstance().put("horn", resultDataBean.getData().getDataDictionary().getSpeech());
                                // A splash ad is loaded only when the server's showad flag is true
                                // and personalisation has not been turned off; for example showad
                                // true with personalisation closed goes straight to
                                // goToMainActivity.
                                if (resultDataBean.getData().getDataDictionary().isShowad() && !CacheStoreKt.isCloseIndividuation()) {
                                    loadSplashAd();
                                } else {
                                    goToMainActivity();
                                }
                            } else {
                                // The server message is shown as a toast, none of the config keys
                                // are written, and navigation still happens.
                                Toast.makeText(WelcomeActivity.this, resultDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                                goToMainActivity();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parsing failure leads straight on, so a missing server
                            // never blocks the launch screen.
                            goToMainActivity();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // The launch event is sent in parallel with the startup request; its result never
            // affects navigation.
            start();
    }

    /**
     * Shows the consent dialog on first use; once accepted, later launches skip it and call MyApp
     * init directly.
     */
    private void showAgreementDialog() {
        isShowAgreement = SPUtils.getInstance().getBoolean("isShowAgreement");
        if (isShowAgreement) {
            // Initialisation without the dialog; the screen then waits for the "adLoad" message
            // like the confirm path does.
            MyApp.Companion.getInstance().init();
            return;
        }
        // The clickable ranges set below are fixed character offsets into this text, so any edit
        // to the text must move them to match.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("请你务必审慎阅读、充分理解“服务及隐私政策”各条款，包括但不限于:为了向你提供位置等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n 你可阅读《隐私协议》及《用户协议》了解详细信息。如你同意，请点击“同意\"开始接受我们的服务。");
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(WelcomeActivity.this);
        // First link opens the privacy agreement URL from Constant in WebViewActivity; the second
        // opens a fixed user-agreement page.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(WelcomeActivity.this, WebViewActivity.class)
                        .putExtra("url", Constant.INSTANCE.getPrivateAgree()));
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(WelcomeActivity.this, WebViewActivity.class)
                        .putExtra("url", "http://cdn.example/translate/azfyg/userAgree.html"));
            }
        };
        // Spans are exclusive at both ends so text typed at the edges is not absorbed; they cover
        // characters 103 to 108 and 110 to 115.
        sb.setSpan(clickableSpan, 103, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(clickableSpan1, 110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmPopupView.title = "服务协议和隐私政策";
        confirmPopupView.content = sb;
        confirmPopupView.cancelText = "暂不使用";
        confirmPopupView.confirmText = "同意";
        // Confirm initialises the app first, then stores the flag so the next launch returns early
        // from showAgreementDialog.
        confirmPopupView.confirmListener = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                MyApp.Companion.getInstance().init();
                ToastUtils.showShort("同意");
                SPUtils.getInstance().put("isShowAgreement", true);
            }
        };
        // Declining closes the launch screen without initialising anything.
        confirmPopupView.cancelListener = new OnCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        };
        // Back press and outside taps are disabled, so the dialog closes only through confirm or
        // cancel.
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(confirmPopupView).show();

    }

    /**
     * Builds a full-screen ad slot and asks the ad SDK for a splash ad; each callback either shows
     * the ad or reports the outcome and navigates on.
     */
    private void loadSplashAd() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot;
        // Both branches request the full screen size; they differ only in whether an express
        // template size or an image size is set.
        if (mIsExpress) {
            adSlot = new AdSlot.Builder().setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(mCodeId)
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .build();
        }
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("zsy", String.valueOf(message));
                // The load error is reported with its code and message; the upload's result is
                // only logged and does not delay navigation.
                ApiClient.getInstance().create(APIService.class)
                        .save(EventUploadUtils.setSaveAdData2(mCodeId, code + "", "穿山甲错误码", message))
                        .subscribeOn(Schedulers.io())
                        .compose(RxUtils.exceptionTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<ResultDataBean<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResultDataBean<Object> resultDataBean) {
                                Log.e("zsy", resultDataBean.toString());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // Navigation is called right after subscribing, not after the report completes.
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                // A timeout is reported with fixed text in place of an SDK error code.
                ApiClient.getInstance().create(APIService.class)
                        .save(EventUploadUtils.setSaveAdData2(mCodeId, "穿山甲超时", "穿山甲错误码", "加载超时"))
                        .subscribeOn(Schedulers.io())
                        .compose(RxUtils.exceptionTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<ResultDataBean<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResultDataBean<Object> resultDataBean) {
                                Log.e("zsy", resultDataBean.toString());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns here without navigating.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                mSplashContainer.setVisibility(View.VISIBLE);
                View view = ad.getSplashView();
                // The view is attached only while the activity is still running; otherwise the ad
                // is skipped and navigation happens at once.
                if (view != null && mSplashContainer != null && !WelcomeActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("zsy", "onAdClicked");
                        // Request id and tag id come from the ad's extra info map and are sent
                        // with the click event so the server can tie it to the served ad.
                        String string = ad.getMediaExtraInfo().get("request_id").toString();
                        String string1 = ad.getMediaExtraInfo().get("tag_id").toString();
                        //  开屏广告-点击
                        ApiClient.getInstance().create(APIService.class)
                                .save(EventUploadUtils.setSaveAdData(mCodeId, string, string1, "点击广告"))
                                .subscribeOn(Schedulers.io())
                                .compose(RxUtils.exceptionTransformer())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new io.reactivex.Observer<ResultDataBean<Object>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(ResultDataBean<Object> resultDataBean) {
                                        Log.e("zsy", resultDataBean.toString());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("zsy", "onAdShow");
                        // Same two ids as the click handler, sent with the show event.
                        String string = ad.getMediaExtraInfo().get("request_id").toString();
                        String string1 = ad.getMediaExtraInfo().get("tag_id").toString();
                        //  开屏广告-展示
                        ApiClient.getInstance().create(APIService.class)
                                .save(EventUploadUtils.setSaveAdData(mCodeId, string, string1, "展示广告"))
                                .subscribeOn(Schedulers.io())
                                .compose(RxUtils.exceptionTransformer())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new io.reactivex.Observer<ResultDataBean<Object>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(ResultDataBean<Object> resultDataBean) {
                                        Log.e("zsy", resultDataBean.toString());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("zsy", "onAdSkip");
                        // Skipping and the countdown ending are the two ways a shown ad hands
                        // control to navigation.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("zsy", "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // The download listener is attached only for ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Set on the first active-download callback and never read elsewhere in
                        // this listener.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * 跳转到主页面或引导页
     */
    private void goToMainActivity() {
        // The blankj getBoolean returns false for a missing key, so a first launch opens
        // GuideActivity and the main screen opens once "FirstStartup" has been stored true.
        boolean first = com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("FirstStartup");
        if (first) {
            // finish only schedules closing this screen, so the following startActivity still runs
            // from this context.
            finish();
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        } else {

            finish();
            startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
        }
    }

    /**
     * Delivered on the main thread; only the "adLoad" text triggers initData, and each such
     * message starts a new startup request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        if (TextUtils.equals(msg.getMsg(), "adLoad")) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing stops the startup callbacks from navigating after destruction; the splash-ad
        // and event-upload subscriptions are not cancelled here.
        if (mStartDisposable != null) {
            mStartDisposable.dispose();
        }
    }


    /**
     * Reports the app launch as an event; errors are swallowed and the result is only logged.
     */
    private void start() {
        ApiClient.getInstance().create(APIService.class)
                .save(EventUploadUtils.setSaveData("", 0, "启动APP", "启动页"))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultDataBean<Object> resultDataBean) {
                        Log.e("zsy", resultDataBean.toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
