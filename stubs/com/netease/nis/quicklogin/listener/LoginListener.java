// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): asked when the login button is pressed without the privacy box ticked.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public interface LoginListener {
    boolean onDisagreePrivacy(TextView privacyTv, Button btnLogin);
}
