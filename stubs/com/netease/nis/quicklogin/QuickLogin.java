// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): prefetch gives a masked number and onePass a token pair at once (no login page), or both fail when the system property quicklogin.unavailable is true.
package com.netease.nis.quicklogin;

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
        state.c.a().b(state.c.a, state.f, ydToken, listener);
    }

    /** Closes the SDK's login page; the stand-in opens none. */
    public void quitActivity() {
    }
}
