/*
 * Holds the VIP plan list as LiveData for observers; nothing here sets it, so it stays null until
 * some other class posts to it.
 */
package com.talrivel.translator.ui.vip;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talrivel.translator.bean.VipListBean;
import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

import java.util.List;

public class VipViewModelS extends BaseViewModelMVVM {

    public MutableLiveData<List<VipListBean>> vipList;

    public VipViewModelS(@NonNull Application application) {
        super(application);

        // Always true here because the field starts null.
        if (vipList == null){
            vipList = new MutableLiveData<>();
        }
    }
}
