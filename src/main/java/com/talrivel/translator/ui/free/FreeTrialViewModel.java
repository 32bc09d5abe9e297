/*
 * Holds the trial page's LiveData: payLiveData, which the activity observes to fill its views, and
 * loadingLiveData.
 */
package com.talrivel.translator.ui.free;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talrivel.translator.bean.StartBean;
import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

public class FreeTrialViewModel extends BaseViewModelMVVM {
    public MutableLiveData<StartBean> payLiveData;
    public MutableLiveData<Boolean> loadingLiveData;

    public FreeTrialViewModel(@NonNull Application application) {
        super(application);
        // Each LiveData is created only while it is still null, so an existing instance is never
        // replaced.
        if (payLiveData == null) {
            payLiveData = new MutableLiveData<>();
        }
        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>();
        }
    }
}
