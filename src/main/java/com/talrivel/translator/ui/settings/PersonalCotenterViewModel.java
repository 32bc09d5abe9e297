/*
 * Holds the personal-center data as LiveData and loads it from the server. getInfo requests the
 * user's info on the IO scheduler and, on a "200" code, publishes the membership status, the full
 * info and its dynamic list on the main thread, also storing the status under "vipstatus" in
 * AppPreferences. save posts an event record and ignores the reply through SaveObserver. Other
 * codes and errors change nothing, so observers keep their last values.
 */
package com.talrivel.translator.ui.settings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import event.EventParams;

import com.talrivel.translator.bean.MyInfobean;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

import prefs.AppPreferences;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PersonalCotenterViewModel extends BaseViewModelMVVM {

    public MutableLiveData<List<MyInfobean.DynamicListBean>> dynamicList;//动态列表信息
    public MutableLiveData<MyInfobean> userInfo;
    public MutableLiveData<ResultDataBean<Object>> logoutResult;
    public final MutableLiveData<Boolean> memberStatus = new MutableLiveData<>();
    public PersonalCotenterViewModel(@NonNull Application application) {
        super(application);
        // Each check always passes here because the fields start null, so each LiveData is created
        // once per view model.
        if (dynamicList == null){
            dynamicList = new MutableLiveData<>();
        }
        if (userInfo == null){
            userInfo = new MutableLiveData<>();
        }
        if (logoutResult == null){
            logoutResult = new MutableLiveData<>();
        }
    }

    public final void getInfo(){
        // The user id is read from the cache at call time, not when the view model is built.
        ApiClient.getService()
                .getMyInfo(CacheStoreKt.getUserId(),"android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<MyInfobean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<MyInfobean> myInfobeanResultDataBean) {
                        // The code is compared as a string; any other value drops the reply.
                        if (myInfobeanResultDataBean.getCode().equals("200")) {
                            // Status and preference are stored before userInfo and dynamicList are
                            // set, so observers of those two see the stored status.
                            memberStatus.setValue(myInfobeanResultDataBean.getData().isMemberStatus());
                            AppPreferences.getInstance().put("vipstatus", myInfobeanResultDataBean.getData().isMemberStatus());
                            userInfo.setValue(myInfobeanResultDataBean.getData());
                            dynamicList.setValue(myInfobeanResultDataBean.getData().getDynamicList());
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

    public final void save(String event) {
        ApiClient.getService()
                .saveEvent(EventParams.create(1, event, event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveObserver());
    }
}
