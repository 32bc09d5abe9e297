// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): prefetch gives a masked number and onePass opens the login page (LoginPage) whose login button hands the token pair, or both fail when the system property quicklogin.unavailable is true.
package com.netease.nis.quicklogin;

import android.app.Activity;
import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public final class QuickLogin {
    private static QuickLogin instance;
    private final b state = new b();
    private UnifyUiConfig uiConfig;
    private int prefetchTimeout;
    private boolean privacyState;
    private LoginPage page;

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance() {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void init(Context context, String businessId) {
        state.f = businessId;
        state.c = new a_2(context.getApplicationContext());
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    public void setPrefetchNumberTimeout(int timeout) {
        this.prefetchTimeout = timeout;
    }

    public void setPrivacyState(boolean checked) {
        this.privacyState = checked;
        if (page != null) {
            page.privacyBox.setChecked(checked);
        }
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        if (state.c == null) {
            listener.onGetMobileNumberError(null, "QuickLogin.init was not called");
            return;
        }
        state.r = System.currentTimeMillis();
        state.g = "ql-token-" + a_2.random();
        state.c.c = state.g;
        state.c.a().d(state.g, listener);
    }

    public void onePass(QuickLoginTokenListener listener) {
        if (state.c == null) {
            listener.onGetTokenError(null, -1, "QuickLogin.init was not called");
            return;
        }
        state.r = System.currentTimeMillis();
        String ydToken = state.c.c;
        // each token is used once
        state.c.c = null;
        a_2 client = state.c;
        Runnable requestToken = () -> client.a().b(client.a, state.f, ydToken, listener);
        if (uiConfig == null || !(uiConfig.getContext() instanceof Activity)) {
            requestToken.run();
            return;
        }
        quitActivity();
        page = new LoginPage(uiConfig.getContext(), uiConfig, a_2.MASKED_NUMBER, requestToken, listener::onCancelGetToken);
        page.show();
    }

    /** Closes the login page. */
    public void quitActivity() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }
}
