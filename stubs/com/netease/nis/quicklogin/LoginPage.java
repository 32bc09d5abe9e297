// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): the one-tap login page, a plain dialog over the activity the UnifyUiConfig was built for: the masked number, the login button, the privacy box and the app's custom views. Pressing login reports click event (4, ticked ? 1 : 0); unticked, the app's LoginListener is asked, else the token is requested.
package com.netease.nis.quicklogin;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.LoginListener;

final class LoginPage extends Dialog {
    final CheckBox privacyBox;

    LoginPage(Context context, UnifyUiConfig config, String maskedNumber, Runnable requestToken, Runnable cancel) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView number = new TextView(context);
        number.setText(maskedNumber);
        root.addView(number);
        Button login = new Button(context);
        login.setText(config.getLoginBtnText());
        root.addView(login);
        privacyBox = new CheckBox(context);
        privacyBox.setText(config.getPrivacyText());
        privacyBox.setChecked(config.isPrivacyState());
        root.addView(privacyBox);
        for (View view : config.getCustomViews()) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            root.addView(view);
        }
        setContentView(root);
        ClickEventListener events = config.getClickEventListener();
        privacyBox.setOnCheckedChangeListener((box, checked) -> {
            if (events != null) events.onClick(2, checked ? 1 : 0);
        });
        login.setOnClickListener(v -> {
            boolean checked = privacyBox.isChecked();
            if (events != null) events.onClick(4, checked ? 1 : 0);
            if (checked) {
                requestToken.run();
                return;
            }
            LoginListener listener = config.getLoginListener();
            if (listener == null || !listener.onDisagreePrivacy(privacyBox, login)) {
                Toast.makeText(context, "请阅读并勾选同意协议", Toast.LENGTH_SHORT).show();
            }
        });
        setOnCancelListener(d -> cancel.run());
    }
}
