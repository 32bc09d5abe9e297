package com.talrivel.translator.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.databinding.ActivityLoginBinding;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.http.TranslateService;
import com.talrivel.translator.manager.DialogManager;

import kotlin.jvm.functions.Function0;

public final class GetCodeClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public GetCodeClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    /**
     * Records a click event first, then shows the tips dialog tied to the agreement checkbox;
     * login runs only when the dialog invokes the callback.
     */
    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        int defaultValue = LoginActivity.DEFAULT_VALUE;
        LoginViewModel loginViewModel = (LoginViewModel) loginActivity.b_3;
        loginViewModel.getClass();
        // The event is sent whether or not login later happens.
        o5.i_2 eventSource = ((TranslateService) ApiClient.getService()).saveEvent(l0.b.w(1, "点击登陆", "点击登陆")).d(t5.a_2.b);
        p4.b eventMapper = new p4.b<>();
        new o5.f_2<>(eventSource, eventMapper).b(f5.a_2.a()).a(new a1.b());
        DialogManager.INSTANCE.showLoginTipsDialog(loginActivity, ((ActivityLoginBinding) loginActivity.a_5).agreementCheckBox, new Function0() {
            @Override
            public final Object invoke() {
                LoginActivity loginActivity2 = GetCodeClickListener.this.activity;
                // Unlike the send-code path these inputs are not trimmed, so a space-only account
                // passes the empty check.
                String string = ((ActivityLoginBinding) loginActivity2.a_5).accountInput.getText().toString();
                String string2 = ((ActivityLoginBinding) loginActivity2.a_5).codeInput.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    p4.d_2.a("请先输入账号");
                } else if (TextUtils.isEmpty(string2)) {
                    p4.d_2.a("请输入验证码");
                } else {
                    LoginViewModel loginViewModel2 = (LoginViewModel) loginActivity2.b_3;
                    String androidId = CacheStoreKt.getAndroidId();
                    loginViewModel2.getClass();
                    // Sends the cached Android ID with account and code; UserInfoResultCallback
                    // stores the user and sets loginSuccess on 200.
                    o5.i_2 loginSource = ((TranslateService) ApiClient.getService()).login("0", androidId, string, string2, "android").d(t5.a_2.b);
                    p4.b loginMapper = new p4.b<>();
                    new o5.f_2<>(loginSource, loginMapper).b(f5.a_2.a()).a(new UserInfoResultCallback(loginViewModel2));
                }
                // Function0 needs a return value; the result is not used here.
                return null;
            }
        });
    }
}
