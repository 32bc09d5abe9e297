// Stand-in for the NetEase quick-login SDK (not on Maven Central): builds the privacy text "start + protocols + end" from the login page settings, each protocol name a link to its page. The stand-in has no operator terms, so the operator type adds no text.
package quicklogin.util;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

public final class PrivacyTextUtils {
    private PrivacyTextUtils() {
    }

    public static CharSequence buildPrivacyText(int operatorType, UnifyUiConfig config, String start, String end, boolean inDialog) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (start != null) {
            text.append(start);
        }
        appendProtocol(text, config.getProtocolText(), config.getProtocolLink(), config.getPrivacyProtocolColor());
        if (!TextUtils.isEmpty(config.getProtocol2Text())) {
            text.append("、");
            appendProtocol(text, config.getProtocol2Text(), config.getProtocol2Link(), config.getPrivacyProtocolColor());
        }
        if (end != null) {
            text.append(end);
        }
        return text;
    }

    private static void appendProtocol(SpannableStringBuilder text, String name, final String link, final int color) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int begin = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    widget.getContext().startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (color != 0) {
                    ds.setColor(color);
                }
                ds.setUnderlineText(false);
            }
        }, begin, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
