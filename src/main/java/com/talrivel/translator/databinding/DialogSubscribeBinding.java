/*
 * Exposes the subscription dialog's views: a close image, start and end date texts, a subscribe
 * text, three tip texts and boldText. All are final and filled once from constructor arguments.
 * The super call's 0 means the binding tracks no observable fields and reports no field changes.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 订阅弹窗。
 */
public abstract class DialogSubscribeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView tvTips1;

    @NonNull
    public final TextView tvTips2;

    @NonNull
    public final TextView tvTips3;

    @NonNull
    public final TextView boldText;

    public DialogSubscribeBinding(Object _bindingComponent, View _root, ImageView ivClose,
            TextView tvEndDate, TextView tvStartDate, TextView tvSubscribe, TextView tvTips1,
            TextView tvTips2, TextView tvTips3, TextView boldText) {
        super(_bindingComponent, _root, 0);
        // Seven of the eight views are TextViews, so only their position in the argument list
        // decides which field each one lands in.
        this.ivClose = ivClose;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
        this.tvSubscribe = tvSubscribe;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.tvTips3 = tvTips3;
        this.boldText = boldText;
    }
}
