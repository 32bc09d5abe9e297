/*
 * Handles the send-code response: code "200" sets codeSent to true, which makes LoginActivity
 * disable the button and start the countdown, and any other code shows the server's message.
 */
package com.talrivel.translator.ui.login;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import toast.ToastUtils2;

public final class SendCodeObserver implements Observer {

    public final LoginViewModel viewModel;

    public SendCodeObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
    }

    /**
     * Errors are shown as a toast; codeSent is not set and the button stays enabled for another
     * try.
     */
    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        ToastUtils2.show(th.getMessage() != null ? th.getMessage() : th.toString());
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        ResultDataBean resultDataBean = (ResultDataBean) obj;
        // The code is compared as a string, so any value other than "200", even another 2xx code,
        // counts as failure.
        if (resultDataBean.getCode().equals("200")) {
            // setValue requires the main thread, which the observeOn in SendCodeClickListener
            // provides.
            this.viewModel.codeSent.setValue(Boolean.TRUE);
        } else {
            ToastUtils2.show(resultDataBean.getMessage());
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
    }
}
