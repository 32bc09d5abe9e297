/*
 * Screen state for the main activity, held in LiveData fields that the UI observes. Each request
 * method first forces ApiClient's holder so the client exists, calls TranslateService on the io
 * scheduler, and handles the reply on the main thread. That lets the callbacks use setValue, which
 * notifies active observers synchronously. Only a code of "200" counts as success where the code
 * is checked, and most failures are dropped without touching any LiveData.
 */
package com.talrivel.translator.ui;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talrivel.translator.MyApp;
import com.talrivel.translator.bean.LanguageRead;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.bean.TextTranslate;
import com.talrivel.translator.bean.TranslationListBean;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.utils.AppUtil;
import com.talrivel.translator.utils.LoadingDialog2;
import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

import toast.ToastUtils2;

import event.EventParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class MainViewModel extends BaseViewModelMVVM {


    /**
     * These fields start null, so each null check in the constructor creates them. textLiveData is
     * instead created at its declaration.
     */
    public MutableLiveData<TranslationListBean> hotTextLiveData;
    public MutableLiveData<TextTranslate> translateResultLiveData;
    public MutableLiveData<ResultDataBean<Object>> permissionResultLiveData;
    public MutableLiveData<String> messageLiveData;
    public MutableLiveData<String> siCodeLiveData;
    public MutableLiveData<SupprotLanguageBean> supportLiveData;
    public MutableLiveData<SupprotLanguageBean> hotLanguagesLiveData;
    public MutableLiveData<SupprotLanguageBean> speechLanguagesLiveData;
    public MutableLiveData<List<LanguageRead>> languageListLiveData;
    public final MutableLiveData<String> textLiveData = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
        if (supportLiveData == null) {
            supportLiveData = new MutableLiveData<>();
        }
        if (hotLanguagesLiveData == null) {
            hotLanguagesLiveData = new MutableLiveData<>();
        }
        if (speechLanguagesLiveData == null) {
            speechLanguagesLiveData = new MutableLiveData<>();
        }
        if (hotTextLiveData == null) {
            hotTextLiveData = new MutableLiveData<>();
        }
        if (translateResultLiveData == null) {
            translateResultLiveData = new MutableLiveData<>();
        }
        if (languageListLiveData == null) {
            languageListLiveData = new MutableLiveData<>();
        }
        if (permissionResultLiveData == null) {
            permissionResultLiveData = new MutableLiveData<>();
        }
        if (messageLiveData == null) {
            messageLiveData = new MutableLiveData<>();
        }
        if (siCodeLiveData == null) {
            siCodeLiveData = new MutableLiveData<>();
        }
    }

    public final void translate(String from, String to, String text) {
        // touching the holder builds the client before the service is requested
        Objects.requireNonNull(ApiClient.InstanceHolder.instance);
        (ApiClient.getService()
                .translateText(CacheStoreKt.getUserId(), from, to, text, "")
                .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<ResultDataBean<TextTranslate>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResultDataBean<TextTranslate> resultDataBean) {
                                // On success the loading dialog is left for whoever observes
                                // translateResultLiveData. Failures dismiss it here and toast the
                                // server's message.
                                if (resultDataBean.getCode().equals("200")) {//成功
                                    translateResultLiveData.setValue(resultDataBean.getData());
                                } else {
                                    LoadingDialog2.dismiss();
                                    ToastUtils2.show(resultDataBean.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                LoadingDialog2.dismiss();
                                // Only this method reports network errors, publishing the
                                // throwable's message.
                                messageLiveData.setValue(e.getMessage());

                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }

    public final void checkPermission(String tranType, String text, boolean showText) {
        Objects.requireNonNull(ApiClient.InstanceHolder.instance);
        (ApiClient.getService()
                .checkPermission(CacheStoreKt.getUserId(), tranType, MyApp.Companion.getVer(), AppUtil.INSTANCE.getChannel())
                .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultDataBean<Object> resultDataBean) {
                        // A tranType of "si" publishes only the response code to siCodeLiveData.
                        // Any other type publishes the whole response to permissionResultLiveData.
                        if (TextUtils.equals("si", tranType)) {
                            siCodeLiveData.setValue(resultDataBean.getCode());

                        } else {
                            permissionResultLiveData.setValue(resultDataBean);
                        }
                        // Because setValue dispatches immediately, observers see the permission
                        // result before the text.
                        if (showText) {
                            textLiveData.setValue(text);
                        }


                    }

                    // A failed request updates neither LiveData, so observers get no signal.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void loadSpeechTag(String translationStateCode) {
        Objects.requireNonNull(ApiClient.InstanceHolder.instance);
        (ApiClient.getService()
                .getToSpeechLanguages(CacheStoreKt.getUserId(), translationStateCode)
                .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<List<LanguageRead>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultDataBean<List<LanguageRead>> resultDataBean) {

                        // A non-"200" code or an error leaves languageListLiveData unchanged, so
                        // LanguageListObserver is not called.
                        if (resultDataBean.getCode().equals("200")) {//成功

                            languageListLiveData.setValue(resultDataBean.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the event with the same text in both text arguments and discards the reply through
     * EmptyObserver.
     */
    public final void save(String targetText) {
        Objects.requireNonNull(ApiClient.InstanceHolder.instance);
        (ApiClient.getService()
                .saveEvent(EventParams.create(1, targetText, targetText))
                .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver());
    }
}
