// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): the login page settings kept by key, with the page they were built for (QuickLogin's LoginPage reads them); the privacy-dialog settings, which the app never sets, read as their defaults.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.CustomViewListener;
import com.netease.nis.quicklogin.listener.LoginListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies the Builder's key-to-value settings at build time and keeps the context the login page
 * opens over. Each getter returns the stored value, or a fixed default when the key was never set.
 * The Builder has no setter for any privacy-dialog key, so those getters always give zero, false
 * or null. In this stub only the login text, the privacy text and state, the two listeners and the
 * custom views reach the page. The real SDK also lays out its login screen from the other
 * settings, such as the logo, status bar and button styling.
 */
public final class UnifyUiConfig {
    private final Map<String, Object> values;
    private final List<View> customViews;
    private final Context context;

    UnifyUiConfig(Builder builder, Context context) {
        values = new HashMap<>(builder.values);
        customViews = new ArrayList<>(builder.customViews);
        this.context = context;
    }

    /** The activity the login page opens over. */
    public Context getContext() {
        return context;
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public String getLoginBtnText() {
        return get("loginBtnText", "一键登录");
    }

    public String getPrivacyText() {
        // The four parts are joined as plain text, and a part that was never set adds nothing.
        // Here protocolLink and protocol2Link are never opened, unlike the real login page, where
        // the protocol names are clickable links.
        return get("privacyTextStart", "") + get("protocolText", "") + get("protocol2Text", "") + get("privacyTextEnd", "");
    }

    public boolean isPrivacyState() {
        return get("privacyState", (Boolean) false);
    }

    public ClickEventListener getClickEventListener() {
        return get("clickEventListener", (ClickEventListener) null);
    }

    public LoginListener getLoginListener() {
        return get("loginListener", (LoginListener) null);
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T fallback) {
        Object v = values.get(key);
        return v != null ? (T) v : fallback;
    }

    public int getPrivacyDialogWidth() {
        return get("privacyDialogWidth", (Integer) 0);
    }

    public int getPrivacyDialogHeight() {
        return get("privacyDialogHeight", (Integer) 0);
    }

    public String getPrivacyDialogBg() {
        return get("privacyDialogBg", (String) null);
    }

    public String getPrivacyDialogTitle() {
        return get("privacyDialogTitle", (String) null);
    }

    public int getPrivacyDialogTitleColor() {
        return get("privacyDialogTitleColor", (Integer) 0);
    }

    public float getPrivacyDialogTitleSize() {
        return get("privacyDialogTitleSize", (Float) 0f);
    }

    public boolean isPrivacyDialogTitleBold() {
        return get("privacyDialogTitleBold", (Boolean) false);
    }

    public int getPrivacyDialogTitleMarginTop() {
        return get("privacyDialogTitleMarginTop", (Integer) 0);
    }

    public String getPrivacyDialogText() {
        return get("privacyDialogText", (String) null);
    }

    public String getPrivacyDialogContentStart() {
        return get("privacyDialogContentStart", (String) null);
    }

    public String getPrivacyDialogContentEnd() {
        return get("privacyDialogContentEnd", (String) null);
    }

    public float getPrivacyDialogTextSize() {
        return get("privacyDialogTextSize", (Float) 0f);
    }

    public boolean isPrivacyDialogContentBold() {
        return get("privacyDialogContentBold", (Boolean) false);
    }

    public int getPrivacyDialogContentMarginLeft() {
        return get("privacyDialogContentMarginLeft", (Integer) 0);
    }

    public int getPrivacyDialogContentMarginRight() {
        return get("privacyDialogContentMarginRight", (Integer) 0);
    }

    public int getPrivacyDialogContentMarginTop() {
        return get("privacyDialogContentMarginTop", (Integer) 0);
    }

    public int getPrivacyDialogBtnWidth() {
        return get("privacyDialogBtnWidth", (Integer) 0);
    }

    public int getPrivacyDialogBtnHeight() {
        return get("privacyDialogBtnHeight", (Integer) 0);
    }

    public float getPrivacyDialogBtnTextSize() {
        return get("privacyDialogBtnTextSize", (Float) 0f);
    }

    public int getPrivacyDialogBtnAgreeTextColor() {
        return get("privacyDialogBtnAgreeTextColor", (Integer) 0);
    }

    public int getPrivacyDialogBtnDisagreeTextColor() {
        return get("privacyDialogBtnDisagreeTextColor", (Integer) 0);
    }

    public String getPrivacyDialogBtnAgreeText() {
        return get("privacyDialogBtnAgreeText", (String) null);
    }

    public String getPrivacyDialogBtnDisagreeText() {
        return get("privacyDialogBtnDisagreeText", (String) null);
    }

    public String getPrivacyDialogBtnAgreeBg() {
        return get("privacyDialogBtnAgreeBg", (String) null);
    }

    public String getPrivacyDialogBtnDisagreeBg() {
        return get("privacyDialogBtnDisagreeBg", (String) null);
    }

    public int getPrivacyDialogBtnMarginTop() {
        return get("privacyDialogBtnMarginTop", (Integer) 0);
    }

    public int getPrivacyDialogBtnMarginBottom() {
        return get("privacyDialogBtnMarginBottom", (Integer) 0);
    }

    public int getPrivacyDialogBtnMarginLeft() {
        return get("privacyDialogBtnMarginLeft", (Integer) 0);
    }

    public int getPrivacyDialogBtnMarginRight() {
        return get("privacyDialogBtnMarginRight", (Integer) 0);
    }

    public boolean getPrivacyDialogAuto() {
        return get("privacyDialogAuto", (Boolean) false);
    }

    public String getProtocolText() {
        return get("protocolText", (String) null);
    }

    public String getProtocolLink() {
        return get("protocolLink", (String) null);
    }

    public String getProtocol2Text() {
        return get("protocol2Text", (String) null);
    }

    public String getProtocol2Link() {
        return get("protocol2Link", (String) null);
    }

    public int getPrivacyProtocolColor() {
        return get("privacyProtocolColor", (Integer) 0);
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return put("statusBarColor", value);
        }

        public Builder setStatusBarDarkColor(boolean value) {
            return put("statusBarDarkColor", value);
        }

        public Builder setLogoIconName(String value) {
            return put("logoIconName", value);
        }

        public Builder setLogoWidth(int value) {
            return put("logoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("logoHeight", value);
        }

        public Builder setLogoIconDrawable(Drawable value) {
            return put("logoIconDrawable", value);
        }

        public Builder setLogoTopYOffset(int value) {
            return put("logoTopYOffset", value);
        }

        public Builder setMaskNumberColor(int value) {
            return put("maskNumberColor", value);
        }

        public Builder setMaskNumberSize(int value) {
            return put("maskNumberSize", value);
        }

        public Builder setMaskNumberTypeface(Typeface value) {
            return put("maskNumberTypeface", value);
        }

        public Builder setMaskNumberTopYOffset(int value) {
            return put("maskNumberTopYOffset", value);
        }

        public Builder setSloganSize(int value) {
            return put("sloganSize", value);
        }

        public Builder setSloganColor(int value) {
            return put("sloganColor", value);
        }

        public Builder setSloganTopYOffset(int value) {
            return put("sloganTopYOffset", value);
        }

        public Builder setLoginBtnText(String value) {
            return put("loginBtnText", value);
        }

        public Builder setLoginBtnTextColor(int value) {
            return put("loginBtnTextColor", value);
        }

        public Builder setLoginBtnBackgroundRes(String value) {
            return put("loginBtnBackgroundRes", value);
        }

        public Builder setLoginBtnWidth(int value) {
            return put("loginBtnWidth", value);
        }

        public Builder setLoginBtnHeight(int value) {
            return put("loginBtnHeight", value);
        }

        public Builder setLoginBtnTextSize(int value) {
            return put("loginBtnTextSize", value);
        }

        public Builder setLoginBtnBottomYOffset(int value) {
            return put("loginBtnBottomYOffset", value);
        }

        public Builder setPrivacyTextStart(String value) {
            return put("privacyTextStart", value);
        }

        public Builder setProtocolText(String value) {
            return put("protocolText", value);
        }

        public Builder setProtocolLink(String value) {
            return put("protocolLink", value);
        }

        public Builder setProtocol2Text(String value) {
            return put("protocol2Text", value);
        }

        public Builder setProtocol2Link(String value) {
            return put("protocol2Link", value);
        }

        public Builder setPrivacyTextEnd(String value) {
            return put("privacyTextEnd", value);
        }

        public Builder setPrivacyTextColor(int value) {
            return put("privacyTextColor", value);
        }

        public Builder setPrivacyProtocolColor(int value) {
            return put("privacyProtocolColor", value);
        }

        public Builder setPrivacySize(int value) {
            return put("privacySize", value);
        }

        public Builder setPrivacyBottomYOffset(int value) {
            return put("privacyBottomYOffset", value);
        }

        public Builder setPrivacyMarginLeft(int value) {
            return put("privacyMarginLeft", value);
        }

        public Builder setPrivacyMarginRight(int value) {
            return put("privacyMarginRight", value);
        }

        public Builder setPrivacyTextMarginLeft(int value) {
            return put("privacyTextMarginLeft", value);
        }

        public Builder setCheckBoxGravity(int value) {
            return put("checkBoxGravity", value);
        }

        public Builder setPrivacyTextGravityCenter(boolean value) {
            return put("privacyTextGravityCenter", value);
        }

        public Builder setPrivacyTextLayoutGravity(int value) {
            return put("privacyTextLayoutGravity", value);
        }

        public Builder setPrivacyCheckBoxWidth(int value) {
            return put("privacyCheckBoxWidth", value);
        }

        public Builder setPrivacyCheckBoxHeight(int value) {
            return put("privacyCheckBoxHeight", value);
        }

        public Builder setHidePrivacyCheckBox(boolean value) {
            return put("hidePrivacyCheckBox", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("privacyState", value);
        }

        public Builder setCheckedImageName(String value) {
            return put("checkedImageName", value);
        }

        public Builder setUnCheckedImageName(String value) {
            return put("unCheckedImageName", value);
        }

        public Builder setClickEventListener(ClickEventListener value) {
            return put("clickEventListener", value);
        }

        public Builder setLoginListener(LoginListener value) {
            return put("loginListener", value);
        }

        /** Adds a view to the login page; position is "relative" or "body". */
        public Builder addCustomView(View view, String position, int type, CustomViewListener listener) {
            // This stub drops position, type and listener: the view is only appended below the
            // page's own widgets, and its CustomViewListener is never called. The real SDK places
            // the view by position and reports clicks on it to the listener.
            customViews.add(view);
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this, context);
        }
    }
}
