/*
 * Gives code typed access to the membership payment layout's views through final fields that a
 * subclass fills once through the constructor. The fields include an llCountDown LinearLayout with
 * day, hour, minute and second TextViews, two RecyclerViews, rvComment and rvIntroduce, a close
 * image, and several pay and label texts. Nothing here sets text, adapters or listeners. All
 * behaviour comes from whoever reads these fields after inflation.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 会员付费页面。
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llCountDown;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final RecyclerView rvIntroduce;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayDesc1;

    @NonNull
    public final TextView tvPayDesc2;

    @NonNull
    public final TextView tvPayLabel;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView boldTextView;

    public ActivityPaymentBinding(Object _bindingComponent, View _root, ImageView ivClose,
            LinearLayout llCountDown, RecyclerView rvComment, RecyclerView rvIntroduce,
            TextView tvDay, TextView tvHour, TextView tvMinute, TextView tvPay, TextView tvPayDesc1,
            TextView tvPayDesc2, TextView tvPayLabel, TextView tvSecond, TextView boldTextView) {
        // The third argument, 0, is the count of observable local fields, so this binding never
        // receives field-change callbacks.
        super(_bindingComponent, _root, 0);
        // Each argument goes into the same-named field, in order. Eleven of the thirteen views are
        // TextViews, so two of them swapped at the call site would still compile.
        this.ivClose = ivClose;
        this.llCountDown = llCountDown;
        this.rvComment = rvComment;
        this.rvIntroduce = rvIntroduce;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvPay = tvPay;
        this.tvPayDesc1 = tvPayDesc1;
        this.tvPayDesc2 = tvPayDesc2;
        this.tvPayLabel = tvPayLabel;
        this.tvSecond = tvSecond;
        this.boldTextView = boldTextView;
    }
}
