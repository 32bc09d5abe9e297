// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): click events of the login page (type, code).
package com.netease.nis.quicklogin.listener;

public interface ClickEventListener {
    void onClick(int type, int code);
}
