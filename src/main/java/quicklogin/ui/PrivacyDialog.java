/*
 * A dialog showing privacy text with agree and disagree buttons, styled from a UnifyUiConfig.
 * onCreate inflates the layout and applies size and background. It then runs applyTextStyle and
 * applyButtonStyle, and only after those attaches the two click listeners, all inside one try
 * block. Most config values are applied only when non-zero or non-empty, so zero or empty keeps
 * the layout default. show() displays the dialog only for a live Activity context, and dismiss()
 * detaches the listeners and the callback.
 */
package quicklogin.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.frame.base.MultiCallback;
import com.common.frame.widget.IndexedClickListener;
import com.talrivel.translator.ui.fragment.MultiActionClickListener;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;

import quicklogin.util.PrivacyTextUtils;
import quicklogin.util.ViewUtils;

public final class PrivacyDialog extends Dialog {

    public Button agreeButton;
    public RelativeLayout buttonLayout;
    public final UnifyUiConfig config;
    public final Context context;
    public Button disagreeButton;
    /**
     * Holds the MultiCallback given to the constructor; dismiss clears it.
     */
    public PrivacyCallback callback;
    /**
     * Passed to PrivacyTextUtils when the content text is built from its start and end parts.
     */
    public final int policyType;

    public interface PrivacyCallback {
    }

    /**
     * Views are not looked up until onCreate, which Dialog runs on the first show, so the button
     * and layout fields stay null until then.
     */
    public PrivacyDialog(@NonNull Context context, @NonNull UnifyUiConfig unifiedUiConfig, int i, MultiCallback multiCallback) {
        super(context, com.netease.nis.quicklogin.R.style.yd_PrivacyDialogStyle);
        this.context = context;
        this.config = unifiedUiConfig;
        this.policyType = i;
        this.callback = multiCallback;
    }

    /**
     * Looks up a drawable by name in the app's own package. It returns 0 when resources are
     * missing, the name is null, or getIdentifier finds nothing, and setBackgroundResource(0) then
     * removes the background.
     */
    @SuppressLint("DiscouragedApi")
    public final int getDrawableResId(String str) {
        Context context = this.context;
        if (context.getResources() == null) {
            return 0;
        }
        if (str != null) {
            return context.getResources().getIdentifier(str, "drawable", context.getPackageName());
        }
        return 0;
    }

    /**
     * Width, height and text size go to both buttons at once; colors, texts and backgrounds are
     * set per button. Sizes pass through dpToPx, and text size uses unit 2 (sp). Requires onCreate
     * to have found both buttons.
     */
    public final void applyButtonStyle() {
        UnifyUiConfig unifiedUiConfig = this.config;
        if (unifiedUiConfig.getPrivacyDialogBtnWidth() != 0) {
            this.disagreeButton.getLayoutParams().width = ViewUtils.dpToPx(this.context, unifiedUiConfig.getPrivacyDialogBtnWidth());
            this.agreeButton.getLayoutParams().width = ViewUtils.dpToPx(this.context, unifiedUiConfig.getPrivacyDialogBtnWidth());
        }
        if (unifiedUiConfig.getPrivacyDialogBtnHeight() != 0) {
            this.disagreeButton.getLayoutParams().height = ViewUtils.dpToPx(this.context, unifiedUiConfig.getPrivacyDialogBtnHeight());
            this.agreeButton.getLayoutParams().height = ViewUtils.dpToPx(this.context, unifiedUiConfig.getPrivacyDialogBtnHeight());
        }
        if (unifiedUiConfig.getPrivacyDialogBtnTextSize() != 0.0f) {
            this.disagreeButton.setTextSize(2, unifiedUiConfig.getPrivacyDialogBtnTextSize());
            this.agreeButton.setTextSize(2, unifiedUiConfig.getPrivacyDialogBtnTextSize());
        }
        if (unifiedUiConfig.getPrivacyDialogBtnAgreeTextColor() != 0) {
            this.agreeButton.setTextColor(unifiedUiConfig.getPrivacyDialogBtnAgreeTextColor());
        }
        if (unifiedUiConfig.getPrivacyDialogBtnDisagreeTextColor() != 0) {
            this.disagreeButton.setTextColor(unifiedUiConfig.getPrivacyDialogBtnDisagreeTextColor());
        }
        if (!TextUtils.isEmpty(unifiedUiConfig.getPrivacyDialogBtnAgreeText())) {
            this.agreeButton.setText(unifiedUiConfig.getPrivacyDialogBtnAgreeText());
        }
        if (!TextUtils.isEmpty(unifiedUiConfig.getPrivacyDialogBtnDisagreeText())) {
            this.disagreeButton.setText(unifiedUiConfig.getPrivacyDialogBtnDisagreeText());
        }
        if (!TextUtils.isEmpty(unifiedUiConfig.getPrivacyDialogBtnAgreeBg())) {
            this.agreeButton.setBackgroundResource(getDrawableResId(unifiedUiConfig.getPrivacyDialogBtnAgreeBg()));
        }
        if (!TextUtils.isEmpty(unifiedUiConfig.getPrivacyDialogBtnDisagreeBg())) {
            this.disagreeButton.setBackgroundResource(getDrawableResId(unifiedUiConfig.getPrivacyDialogBtnDisagreeBg()));
        }
        // Margins are applied to the button row, not to the buttons themselves.
        if (unifiedUiConfig.getPrivacyDialogBtnMarginTop() != 0) {
            ViewUtils.setMarginTop(this.buttonLayout, unifiedUiConfig.getPrivacyDialogBtnMarginTop());
        }
        if (unifiedUiConfig.getPrivacyDialogBtnMarginBottom() != 0) {
            RelativeLayout layout = this.buttonLayout;
            int marginBottom = unifiedUiConfig.getPrivacyDialogBtnMarginBottom();
            // The bottom margin is set inline and skipped when buttonLayout is null. The value
            // passes through dpToPx, and setLayoutParams is called again so the change takes
            // effect.
            if (layout != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                layoutParams.bottomMargin = ViewUtils.dpToPx(layout.getContext(), marginBottom);
                layout.setLayoutParams(layoutParams);
            }
        }
        if (unifiedUiConfig.getPrivacyDialogBtnMarginLeft() != 0) {
            // setMarginLeft takes the value first and the view second, unlike the top and right
            // helpers.
            ViewUtils.setMarginLeft(unifiedUiConfig.getPrivacyDialogBtnMarginLeft(), this.buttonLayout);
        }
        if (unifiedUiConfig.getPrivacyDialogBtnMarginRight() != 0) {
            ViewUtils.setMarginRight(this.buttonLayout, unifiedUiConfig.getPrivacyDialogBtnMarginRight());
        }
    }

    /**
     * Finds the title and content views by id on each call, so it must run after setContentView.
     */
    public final void applyTextStyle() {
        CharSequence charSequence;
        TextView textView = (TextView) findViewById(com.netease.nis.quicklogin.R.id.yd_dialog_title);
        TextView textView2 = (TextView) findViewById(com.netease.nis.quicklogin.R.id.yd_dialog_content);
        UnifyUiConfig unifiedUiConfig = this.config;
        // A null title keeps the layout text; an empty string would clear it.
        if (unifiedUiConfig.getPrivacyDialogTitle() != null) {
            textView.setText(unifiedUiConfig.getPrivacyDialogTitle());
        }
        if (unifiedUiConfig.getPrivacyDialogTitleColor() != 0) {
            textView.setTextColor(unifiedUiConfig.getPrivacyDialogTitleColor());
        }
        if (unifiedUiConfig.getPrivacyDialogTitleSize() != 0.0f) {
            textView.setTextSize(2, unifiedUiConfig.getPrivacyDialogTitleSize());
        }
        if (unifiedUiConfig.isPrivacyDialogTitleBold()) {
            textView.setTypeface(Typeface.defaultFromStyle(1));
        }
        if (unifiedUiConfig.getPrivacyDialogTitleMarginTop() != 0) {
            ViewUtils.setMarginTop(textView, unifiedUiConfig.getPrivacyDialogTitleMarginTop());
        }
        // A non-empty getPrivacyDialogText is used as it is; otherwise the text is built from the
        // start and end parts together with policyType.
        if (TextUtils.isEmpty(unifiedUiConfig.getPrivacyDialogText())) {
            String privacyDialogContentStart = unifiedUiConfig.getPrivacyDialogContentStart();
            String privacyDialogContentEnd = unifiedUiConfig.getPrivacyDialogContentEnd();
            charSequence = PrivacyTextUtils.buildPrivacyText(this.policyType, unifiedUiConfig, privacyDialogContentStart, privacyDialogContentEnd, true);
        } else {
            charSequence = unifiedUiConfig.getPrivacyDialogText();
        }
        textView2.setText(charSequence);
        // A size of 0 counts as unset, so the content falls back to 13 sp.
        textView2.setTextSize(2, unifiedUiConfig.getPrivacyDialogTextSize() != 0.0f ? unifiedUiConfig.getPrivacyDialogTextSize() : 13.0f);
        // LinkMovementMethod makes clickable spans in the text respond to taps, and highlight
        // color 0 (transparent) hides the press highlight.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        textView2.setHighlightColor(0);
        if (unifiedUiConfig.getPrivacyDialogContentMarginLeft() != 0) {
            ViewUtils.setMarginLeft(unifiedUiConfig.getPrivacyDialogContentMarginLeft(), textView2);
        }
        if (unifiedUiConfig.getPrivacyDialogContentMarginRight() != 0) {
            ViewUtils.setMarginRight(textView2, unifiedUiConfig.getPrivacyDialogContentMarginRight());
        }
        if (unifiedUiConfig.getPrivacyDialogContentMarginTop() != 0) {
            ViewUtils.setMarginTop(textView2, unifiedUiConfig.getPrivacyDialogContentMarginTop());
        }
        // Style 1 is Typeface.BOLD.
        if (unifiedUiConfig.isPrivacyDialogContentBold()) {
            textView2.setTypeface(Typeface.defaultFromStyle(1));
        }
    }

    @Override
    public final void dismiss() {
        // super.dismiss runs first, then both button listeners and the callback are dropped.
        // Listeners are attached only in onCreate, which runs once per instance, so this
        // instance's buttons stay without listeners afterwards.
        super.dismiss();
        Button button = this.disagreeButton;
        if (button != null) {
            button.setOnClickListener(null);
        }
        Button button2 = this.agreeButton;
        if (button2 != null) {
            button2.setOnClickListener(null);
        }
        if (this.callback != null) {
            this.callback = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        UnifyUiConfig unifiedUiConfig = this.config;
        // The config is read before super.onCreate. requestWindowFeature(1), FEATURE_NO_TITLE,
        // must come before setContentView or Android throws.
        super.onCreate(bundle);
        requestWindowFeature(1);
        setContentView(com.netease.nis.quicklogin.R.layout.yd_dialog_privacy);
        // Any exception here, such as a missing view or a failed cast, is logged by its message,
        // and the dialog keeps whatever was applied so far. If it happens before the listener
        // lines, the buttons get no listeners.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(com.netease.nis.quicklogin.R.id.yd_dialog_root);
            this.buttonLayout = (RelativeLayout) findViewById(com.netease.nis.quicklogin.R.id.yd_dialog_btn);
            this.disagreeButton = (Button) findViewById(com.netease.nis.quicklogin.R.id.yd_dialog_btn_disagree);
            this.agreeButton = (Button) findViewById(com.netease.nis.quicklogin.R.id.yd_dialog_btn_agree);
            if (unifiedUiConfig.getPrivacyDialogWidth() != 0) {
                linearLayout.getLayoutParams().width = ViewUtils.dpToPx(this.context, unifiedUiConfig.getPrivacyDialogWidth());
            }
            if (unifiedUiConfig.getPrivacyDialogHeight() != 0) {
                linearLayout.getLayoutParams().height = ViewUtils.dpToPx(this.context, unifiedUiConfig.getPrivacyDialogHeight());
            }
            if (!TextUtils.isEmpty(unifiedUiConfig.getPrivacyDialogBg())) {
                linearLayout.setBackgroundResource(getDrawableResId(unifiedUiConfig.getPrivacyDialogBg()));
            }
            // Text style is applied before button style, and both rely on the views just found.
            applyTextStyle();
            applyButtonStyle();
            // Both listener classes receive this dialog and the code 4.
            this.disagreeButton.setOnClickListener(new MultiActionClickListener(this, 4));
            this.agreeButton.setOnClickListener(new IndexedClickListener(4, this));
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public final void show() {
        // Shows only for an Activity context that is not finishing; any other context makes show()
        // do nothing. Exceptions from super.show are logged, not rethrown.
        try {
            Context context = this.context;
            if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                super.show();
            }
        } catch (Exception e) {
            Logger.e(String.format("Captcha Tip Dialog show Error:%s", e.getMessage()));
        }
    }
}
