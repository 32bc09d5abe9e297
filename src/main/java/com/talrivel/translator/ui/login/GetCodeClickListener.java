/*
 * Handles a tap on the login screen's button: it first posts an event record to the server, then
 * shows the login tips dialog with the agreement checkbox and a callback that performs the login.
 * That callback reads the phone and code fields and stops with a toast if either is empty.
 * Otherwise it sends the login request off the main thread and hands the response, on the main
 * thread, to UserInfoResultCallback, which updates the view model.
 */
package com.talrivel.translator.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.databinding.ActivityLoginBinding;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.manager.DialogManager;

import event.EventParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import toast.ToastUtils2;

public final class GetCodeClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public GetCodeClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        LoginViewModel loginViewModel = loginActivity.viewModel;
        // Fire-and-forget: IgnoreResultObserver drops the result, and the request is sent before
        // the dialog is shown, whatever happens afterwards.
        ApiClient.getService().saveEvent(EventParams.create(1, "点击登陆", "点击登陆")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IgnoreResultObserver());
        DialogManager.INSTANCE.showLoginTipsDialog(loginActivity, loginActivity.binding.agreeCheck, new Function0() {
            @Override
            public final Object invoke() {
                LoginActivity loginActivity2 = GetCodeClickListener.this.activity;
                String string = ((ActivityLoginBinding) loginActivity2.binding).phoneInput.getText().toString();
                String string2 = ((ActivityLoginBinding) loginActivity2.binding).passwordInput.getText().toString();
                // The account is checked before the code, so with both fields empty only the
                // account prompt appears.
                if (TextUtils.isEmpty(string)) {
                    ToastUtils2.show("请先输入账号");
                } else if (TextUtils.isEmpty(string2)) {
                    ToastUtils2.show("请输入验证码");
                } else {
                    LoginViewModel loginViewModel2 = loginActivity2.viewModel;
                    // The login request carries the cached Android ID alongside the entered
                    // account and code.
                    String androidId = CacheStoreKt.getAndroidId();
                    ApiClient.getService().login("0", androidId, string, string2, "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoResultCallback(loginViewModel2));
                }
                return null;
            }
        });
    }
}
