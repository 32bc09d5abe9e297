/*
 * Observes the response to a verification code request, setting the view model's codeSent flag on
 * a 200 result and otherwise toasting the server's message.
 */
package com.talrivel.translator.ui.login;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import toast.ToastUtils2;

import com.talrivel.translator.bean.ResultDataBean;

public final class LoginResultCallback implements Observer<Object> {
    public final LoginViewModel viewModel;

    public LoginResultCallback(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        // Falls back to toString when the throwable has no message, so the toast still names the
        // exception class.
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
        // The code is compared as the string "200"; any other value is treated as a failure and
        // the server's message is shown.
        if (code.equals("200")) {
            this.viewModel.codeSent.setValue(Boolean.TRUE);
        } else {
            ToastUtils2.show(result.getMessage());
        }
    }
}
