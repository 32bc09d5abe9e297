// Stand-in for the NetEase quick-login SDK (not on Maven Central): the login page's privacy row as the privacy dialog's callback reaches it: the privacy checkbox, the page settings and the login button.
package loginview;

import android.view.View;
import android.widget.CheckBox;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

public final class VideoDismissClickListener {
    public final CheckBox privacyCheckBox;
    public final UnifyUiConfig uiConfig;
    public final View loginButton;

    public VideoDismissClickListener(CheckBox privacyCheckBox, UnifyUiConfig uiConfig, View loginButton) {
        this.privacyCheckBox = privacyCheckBox;
        this.uiConfig = uiConfig;
        this.loginButton = loginButton;
    }
}
