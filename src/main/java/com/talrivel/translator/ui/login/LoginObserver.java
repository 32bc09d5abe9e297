/*
 * Receives the login response and either caches the user and signals success through the view
 * model, or shows the server's message.
 */
package com.talrivel.translator.ui.login;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.UserBean;
import com.talrivel.translator.cache.CacheStoreKt;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import toast.ToastUtils2;

public final class LoginObserver implements Observer {

    public final LoginViewModel viewModel;

    public LoginObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
    }

    /**
     * Failures are shown as a toast. The user can tap login again.
     */
    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        // Falls back to toString when the throwable has no message, so the toast always has text
        // to show.
        String message = th.getMessage();
        ToastUtils2.show(message != null ? message : th.toString());
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        ResultDataBean resultDataBean = (ResultDataBean) obj;
        // Success is the string code "200"; the data is cast to UserBean and cached before
        // loginSuccess is set, so LoginActivity closes only after the user is stored.
        if (resultDataBean.getCode().equals("200")) {
            CacheStoreKt.setUserInfo((UserBean) resultDataBean.getData());
            this.viewModel.loginSuccess.setValue(Boolean.TRUE);
            return;
        }
        // Any other code leaves loginSuccess unchanged and keeps the screen open.
        ToastUtils2.show(resultDataBean.getMessage());
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
    }
}
