// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): click callback of a custom view added to the login page.
package com.netease.nis.quicklogin.listener;

import android.content.Context;
import android.view.View;

public interface CustomViewListener {
    void onClick(Context context, View view);
}
