package com.talrivel.translator.ui.login;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.UserBean;
import com.talrivel.translator.cache.CacheStoreKt;

public final class UserInfoResultCallback implements e5.f_2 {
    public final LoginViewModel viewModel;

    public UserInfoResultCallback(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(g5.b disposable) {
    }

    /**
     * On "200" the user is cached before loginSuccess fires, so the activity finishes with the
     * user already stored; other codes show the server message.
     */
    @Override
    public final void onNext(Object o) {
        ResultDataBean result = (ResultDataBean) o;
        String code = result.getCode();
        if (code.equals("200")) {
            CacheStoreKt.setUserInfo((UserBean) result.getData());
            this.viewModel.loginSuccess.setValue(Boolean.TRUE);
        } else {
            p4.d_2.a(result.getMessage());
        }
    }
}
