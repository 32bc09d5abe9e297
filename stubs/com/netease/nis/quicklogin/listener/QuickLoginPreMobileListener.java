// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): result of prefetching the masked phone number.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
