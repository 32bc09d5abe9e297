// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): result of the one-tap login (the token pair the backend checks).
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, int code, String msg);

    void onCancelGetToken();
}
