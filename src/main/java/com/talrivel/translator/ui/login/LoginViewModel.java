/*
 * View model holding two flags: codeSent, set by SendCodeObserver, and loginSuccess, set by
 * LoginObserver; LoginActivity observes both and acts only on true values.
 */
package com.talrivel.translator.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

public class LoginViewModel extends BaseViewModelMVVM {

    public MutableLiveData<Boolean> codeSent;

    public MutableLiveData<Boolean> loginSuccess;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        if (this.codeSent == null) {
            this.codeSent = new MutableLiveData<>();
        }
        if (this.loginSuccess == null) {
            this.loginSuccess = new MutableLiveData<>();
        }
    }
}
