/*
 * Sends the screen's three network calls through ApiClient on the io scheduler and delivers each
 * reply on the main thread, where setValue may be called. searchWord and translateWord use the
 * same lookupWord endpoint but publish to different LiveData, so only a failed primary lookup
 * reaches searchResponse and its dialog. getUsageTimes publishes every reply as it is and leaves
 * the "-3" check to the activity.
 */
package com.talrivel.translator.ui.ixletor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talrivel.translator.MyApp;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.TakingWorKBean;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.utils.AppUtil;
import com.talrivel.translator.utils.LoadingDialog2;
import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import toast.ToastUtils2;

/**
 * Holds lookup, translation and usage replies as LiveData observed by IxleTorActivity.
 */
public class IxleTorModel extends BaseViewModelMVVM {
    // 取词接口
    public MutableLiveData<TakingWorKBean> searchResult;
    /**
     * Receives every lookup reply, successful or not, and the activity shows its dialog for any
     * code other than "200".
     */
    public MutableLiveData<ResultDataBean<TakingWorKBean>> searchResponse;
    // 次数检验
    public MutableLiveData<ResultDataBean<Object>> usageResponse;
    // 翻译接口
    public MutableLiveData<TakingWorKBean> translateResult;

    public IxleTorModel(@NonNull Application application) {
        super(application);
        // The fields have no initializers, so each check finds null and the LiveData is created
        // here.
        if (searchResult == null) {
            searchResult = new MutableLiveData<>();
        }
        if (searchResponse == null) {
            searchResponse = new MutableLiveData<>();
        }

        if (usageResponse == null) {
            usageResponse = new MutableLiveData<>();
        }

        if (translateResult == null) {
            translateResult = new MutableLiveData<>();
        }
    }

    /**
     * 取词接口
     */
    public void searchWord(String str) {
        ApiClient.getService()
                .lookupWord(CacheStoreKt.getUserId(), str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TakingWorKBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<TakingWorKBean> result) {
                        // searchResponse is set before searchResult. Only a "200" reply carries
                        // its data on to searchResult.
                        searchResponse.setValue(result);
                        if (result.getCode().equals("200")) {
                            searchResult.setValue(result.getData());
                        } else {
                            // For other codes, the server message is shown and searchResult keeps
                            // its previous value.
                            ToastUtils2.show(result.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A network error sets neither LiveData, so no activity observer runs;
                        // only the loading dialog closes and a timeout toast appears.
                        LoadingDialog2.dismiss();
                        ToastUtils2.show("连接超时，请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 翻译接口
     */
    public void translateWord(String str) {
        // Sends the same lookupWord request as searchWord, keyed by the current user id, but the
        // reply goes only to translateResult.
        ApiClient.getService()
                .lookupWord(CacheStoreKt.getUserId(), str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TakingWorKBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<TakingWorKBean> result) {
                        // A failure here only shows a toast, because searchResponse is never
                        // touched.
                        if (result.getCode().equals("200")) {
                            translateResult.setValue(result.getData());
                        } else {
                            ToastUtils2.show(result.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        ToastUtils2.show("连接超时，请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取是否有次数
     */
    public void getUsageTimes(String method) {
        // Always queries the "wordsTake" feature, passing the user id, app version and channel.
        ApiClient.getService()
                .checkPermission(CacheStoreKt.getUserId(), "wordsTake", MyApp.Companion.getVer(), AppUtil.INSTANCE.getChannel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> resultDataBean) {
                        // Every reply, whatever its code, goes to usageResponse.
                        usageResponse.setValue(resultDataBean);
                    }

                    // An error publishes nothing, so the activity's lookup never starts.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
