/*
 * The public fields are read only once, when onCreate builds the content, so they must be set
 * before it runs; later changes do not reach the built views. onCreate assembles the card in code:
 * a white rounded background, then the title, the message and a row of two equally wide buttons,
 * with sizes going through the dp and text helpers.
 */
package com.talrivel.translator.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centred popup with a title, a message and cancel / confirm buttons. Either button closes the
 * popup, then tells its listener. How else it may close (back key, outside touch) comes from
 * popupInfo.
 */
public class ConfirmPopupView extends CenterPopupView {
    public CharSequence title;
    public CharSequence content;
    public CharSequence cancelText = "取消";
    public CharSequence confirmText = "确定";
    public boolean showCancelButton = true;
    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        root.setPadding(pad, pad, pad, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        TextView titleView = text(title, 18, Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        // A null or empty title removes the title row entirely (GONE), so the message becomes the
        // top row.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        TextView contentView = text(content, 15, Color.DKGRAY);
        // Lets ClickableSpans in the message (agreement links) react to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text helper centres everything; the message is set back to start alignment so longer
        // paragraphs read left-aligned.
        contentView.setGravity(Gravity.START);
        contentView.setPadding(0, dp(12), 0, dp(12));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = text(cancelText, 16, Color.GRAY);
        cancelView.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        cancelView.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
        TextView confirmView = text(confirmText, 16, Color.rgb(0x1E, 0x6F, 0xFF));
        confirmView.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        // Width 0 with weight 1 splits the row evenly between the two buttons; when the cancel
        // button is GONE, the confirm button alone takes the whole row.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(44), 1f));
        root.addView(buttons);

        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds a centred TextView whose size is in sp, so it follows the system font scale.
     */
    private TextView text(CharSequence value, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, dp(10) is 27.5 + 0.5 = 28, and
     * dp(20) is 55 + 0.5 = 55.5, truncated to 55.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
