/*
 * Sends two kinds of translation request for the results screen and hands the outcomes back
 * through LiveData. Each method gets the API service, runs the call on the io scheduler and
 * delivers on the main thread, where a response with code "200" publishes its data to the matching
 * LiveData and any other code shows the server message as a toast. Every response or error also
 * closes the loading dialog. The activity observes translateResult and literalResult and updates
 * its views from them.
 */
package com.talrivel.translator.ui.result;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talrivel.translator.bean.LiteralTranslationBean;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.TextTranslate;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.http.TranslateService;
import com.talrivel.translator.utils.LoadingDialog2;
import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

import toast.ToastUtils2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TranslationResultsViewModel extends BaseViewModelMVVM {


    /**
     * Receives data from successful translateText calls; set on the main thread, so observers run
     * there.
     */
    public MutableLiveData<TextTranslate> translateResult;

    /**
     * Receives data from successful translateLiteral calls.
     */
    public MutableLiveData<LiteralTranslationBean> literalResult;

    public TranslationResultsViewModel(@NonNull Application application) {
        super(application);
        // The fields are still null when the constructor reaches these checks, so both LiveData
        // objects are always created here.
        if (translateResult == null) {
            translateResult = new MutableLiveData<TextTranslate>();
        }
        if (literalResult == null) {
            literalResult = new MutableLiveData<LiteralTranslationBean>();
        }

    }

    /**
     * Requests a translation for the current user; an empty string is sent as the fourth argument
     * between fromLang and originalLang.
     */
    public final void translateText(String text, String fromLang, String originalLang) {
        TranslateService translateService = ApiClient.getService();
        translateService.translateText(CacheStoreKt.getUserId(), text, fromLang, "", originalLang).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDataBean<TextTranslate>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResultDataBean<TextTranslate> textTranslateResultBean) {
                // The code is compared as a string; only exactly "200" counts as success, and the
                // data is published even if it is null.
                if (textTranslateResultBean.getCode().equals("200")) {
                    translateResult.setValue(textTranslateResultBean.getData());
                } else {
                    // Appending "" turns a null message into the text "null".
                    ToastUtils2.show(textTranslateResultBean.getMessage() + "");
                }
                LoadingDialog2.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LoadingDialog2.dismiss();
                // A failure whose message is null shows "null" in the toast.
                ToastUtils2.show(e.getMessage() + "");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests a literal translation of keyWord for the current user, passing the target, original
     * language and the current translation text to the service.
     */
    public final void translateLiteral(String keyWord, String toLang, String originalLang, String translateText) {
        TranslateService loginService = ApiClient.getService();
        loginService.translateLiteral(CacheStoreKt.getUserId(), keyWord, toLang, originalLang, translateText).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDataBean<LiteralTranslationBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResultDataBean<LiteralTranslationBean> literalTranslationBeanResultDataBean) {
                // Same rule as above: only code "200" publishes the data, other codes show the
                // server message.
                if (literalTranslationBeanResultDataBean.getCode().equals("200")) {
                    literalResult.setValue(literalTranslationBeanResultDataBean.getData());
                } else {
                    ToastUtils2.show(literalTranslationBeanResultDataBean.getMessage() + "");
                }
                LoadingDialog2.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LoadingDialog2.dismiss();
                ToastUtils2.show(e.getMessage() + "");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
