/*
 * Holds camera-screen state for observers and makes two network calls. Each call runs on the io
 * scheduler and delivers its result on the main thread. getUsageTimes asks the server about the
 * photoTrans feature for the cached user id, app version and channel, then publishes the reply
 * together with the text that started it. save reports an event and ignores the result.
 */
package com.talrivel.translator.ui.fragment;


import androidx.lifecycle.MutableLiveData;

import event.EventParams;

import com.talrivel.translator.MyApp;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.utils.AppUtil;
import com.weldevel.mvvmsmart.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CameraViewModel extends BaseViewModel {
    public final MutableLiveData<ResultDataBean<Object>> usageResult = new MutableLiveData<>();
    public final MutableLiveData<String> selectedText = new MutableLiveData<>();

    /**
     * The text is not sent to the server; it is captured only so it can be published alongside the
     * reply.
     */
    public final void getUsageTimes(String text) {
        ApiClient.getService().checkPermission(
                        CacheStoreKt.getUserId(), "photoTrans", MyApp.Companion.getVer(), AppUtil.INSTANCE.getChannel()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultDataBean<Object> resultDataBean) {
                        usageResult.setValue(resultDataBean);
                        // This is set after usageResult, and setValue notifies observers at once.
                        // An observer of usageResult that reads selectedText therefore still sees
                        // the previous text.
                        selectedText.setValue(text);
                    }

                    // Errors are swallowed, so neither LiveData changes and observers get no
                    // signal of the failure.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The same text is passed as both descriptive arguments of an event of type 1.
     */
    public final void save(String text) {
        ApiClient.getService().saveEvent(EventParams.create(1,
                text,
                text)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveResultObserver());
    }
}
