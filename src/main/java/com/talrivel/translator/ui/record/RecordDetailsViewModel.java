/*
 * Fetches the speech languages available for a language code and publishes them through languages,
 * which RecordDetailsActivity observes to open its picker. Each loadLanguages call starts its own
 * independent request.
 */
package com.talrivel.translator.ui.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talrivel.translator.bean.LanguageRead;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecordDetailsViewModel extends BaseViewModelMVVM {
    /**
     * Created in the constructor and shared with the activity's observer. A newly set list
     * replaces the previous one.
     */
    public MutableLiveData<List<LanguageRead>> languages;

    public RecordDetailsViewModel(@NonNull Application application) {
        super(application);
        if (this.languages == null) {
            this.languages = new MutableLiveData<>();
        }
    }

    public final void loadLanguages(String str) {
        // The request runs on the io scheduler and its result is observed on the main thread,
        // which setValue requires. The current user id is taken from CacheStoreKt with every call.
        ApiClient.getService().getToSpeechLanguages(CacheStoreKt.getUserId(), str).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDataBean<List<LanguageRead>>>() {
            public void onComplete() {
            }

            public void onError(Throwable th) {
            }

            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(ResultDataBean<List<LanguageRead>> resultDataBean) {
                // Only a code of exactly "200" publishes the data. Any other code, or a request
                // error, leaves languages unchanged, so no picker opens.
                if (resultDataBean.getCode().equals("200")) {
                    RecordDetailsViewModel.this.languages.setValue(resultDataBean.getData());
                }
            }
        });
    }
}
