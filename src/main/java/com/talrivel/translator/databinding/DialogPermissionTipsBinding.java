/*
 * Exposes the permission explanation dialog's five TextViews, including closeView and confirmView.
 * Those two are TextViews rather than images, so callers get text and click methods on them.
 * Fields are final and set once by the constructor, and the 0 passed to super means no observable
 * fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 权限说明弹窗。
 */
public abstract class DialogPermissionTipsBinding extends ViewDataBinding {

    @NonNull
    public final TextView closeView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView titleTextView;

    public DialogPermissionTipsBinding(Object _bindingComponent, View _root, TextView closeView,
            TextView confirmView, TextView tvContent, TextView tvTips, TextView titleTextView) {
        super(_bindingComponent, _root, 0);
        this.closeView = closeView;
        this.confirmView = confirmView;
        this.tvContent = tvContent;
        this.tvTips = tvTips;
        this.titleTextView = titleTextView;
    }
}
