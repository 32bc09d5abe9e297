/*
 * Handles the login tap: it first sends a click-report event, then shows the login tips dialog
 * with the agreement checkbox and a callback. The callback reads the account and the code, checks
 * that both are non-empty, and sends the login request. LoginObserver then turns the result into
 * cached user info and the loginSuccess flag.
 */
package com.talrivel.translator.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.manager.DialogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;

import event.EventParams;
import toast.ToastUtils2;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Report the login click; the result is ignored
        ApiClient.getService().saveEvent(EventParams.create(1, "点击登陆", "点击登陆")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IgnoreResultObserver());
        // DialogManager decides whether and when the callback runs; nothing in this class checks
        // the agreement box itself.
        DialogManager.INSTANCE.showLoginTipsDialog(this.activity, this.activity.binding.agreeCheck, new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                LoginClickListener loginClickListener = LoginClickListener.this;
                String account = loginClickListener.activity.binding.phoneInput.getText().toString();
                String code = loginClickListener.activity.binding.passwordInput.getText().toString();
                // An empty account is reported before an empty code, and either case returns
                // without a request; the text is not trimmed here, unlike in
                // SendCodeClickListener.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils2.show("请先输入账号");
                    return null;
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils2.show("请输入验证码");
                    return null;
                } else {
                    LoginViewModel loginViewModel = loginClickListener.activity.viewModel;
                    String androidId = CacheStoreKt.getAndroidId();
                    // The callback returns null because Function0 must return a value; observeOn
                    // keeps LoginObserver's LiveData update on the main thread.
                    ApiClient.getService().login("0", androidId, account, code, "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver(loginViewModel));
                    return null;
                }
            }
        });
    }
}
