/*
 * Exposes the limited-time offer dialog's views: a close ImageView and five TextViews for the buy
 * button, countdown, message, amount and title. Every field is final and set once from the
 * constructor. The constructor passes 0 observable fields to ViewDataBinding, so no field change
 * is ever reported back.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 限时优惠弹窗。
 */
public abstract class DialogLimitedTimeOfferBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView buyButton;

    @NonNull
    public final TextView countDownTextView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView moneyView;

    @NonNull
    public final TextView titleTextView;

    public DialogLimitedTimeOfferBinding(Object _bindingComponent, View _root, ImageView closeView,
            TextView buyButton, TextView countDownTextView, TextView messageView,
            TextView moneyView, TextView titleTextView) {
        super(_bindingComponent, _root, 0);
        // Order matters here: buyButton through titleTextView are all TextViews, so a swapped
        // argument would compile.
        this.closeView = closeView;
        this.buyButton = buyButton;
        this.countDownTextView = countDownTextView;
        this.messageView = messageView;
        this.moneyView = moneyView;
        this.titleTextView = titleTextView;
    }
}
