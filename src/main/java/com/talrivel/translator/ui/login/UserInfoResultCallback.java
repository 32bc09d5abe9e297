/*
 * Observes the login response: on a 200 result it caches the returned user and raises the view
 * model's loginSuccess flag, and otherwise it toasts the server's message. Request errors are
 * toasted too.
 */
package com.talrivel.translator.ui.login;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import toast.ToastUtils2;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.UserBean;
import com.talrivel.translator.cache.CacheStoreKt;

public final class UserInfoResultCallback implements Observer<Object> {
    public final LoginViewModel viewModel;

    public UserInfoResultCallback(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        // Uses toString when the message is null, which still names the exception class.
        ToastUtils2.show(th.getMessage() != null ? th.getMessage() : th.toString());
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object o) {
        ResultDataBean result = (ResultDataBean) o;
        String code = result.getCode();
        if (code.equals("200")) {
            // The user is cached before loginSuccess is set, so anything reacting to the flag can
            // already read the stored user. getData is cast to UserBean without a check.
            CacheStoreKt.setUserInfo((UserBean) result.getData());
            this.viewModel.loginSuccess.setValue(Boolean.TRUE);
        } else {
            ToastUtils2.show(result.getMessage());
        }
    }
}
