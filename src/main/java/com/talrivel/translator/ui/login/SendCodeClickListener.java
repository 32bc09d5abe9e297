/*
 * Requests a verification code for the typed account: the trimmed phone input must be non-empty,
 * and then sendAzfyCode runs off the main thread while SendCodeObserver handles the reply.
 */
package com.talrivel.translator.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.talrivel.translator.http.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import toast.ToastUtils2;

public final class SendCodeClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public SendCodeClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Because of the trim, input made only of spaces counts as empty and shows the toast
        // without sending a request.
        String trim = this.activity.binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils2.show("请先输入账号");
        } else {
            LoginViewModel loginViewModel = this.activity.viewModel;
            // Results are observed on the main thread because SendCodeObserver updates LiveData
            // with setValue.
            ApiClient.getService().sendAzfyCode("0", trim).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendCodeObserver(loginViewModel));
        }
    }
}
