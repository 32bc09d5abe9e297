/*
 * Supplies the camera screen's view model, which only passes the application to the base view
 * model.
 */
package com.talrivel.translator.ui.camera;

import android.app.Application;

import androidx.annotation.NonNull;

import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

public class CameraAcViewModel extends BaseViewModelMVVM {


    public CameraAcViewModel(@NonNull Application application) {
        super(application);
    }


}
