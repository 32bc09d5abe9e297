package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the tips dialog's title, content and two buttons. Passing 0 to super means no
 * observable fields are tracked.
 */
public abstract class DialogCommomTipsBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView titleTextView;

    public DialogCommomTipsBinding(Object _bindingComponent, View _root
        , TextView btnLeft
        , TextView btnRight
        , TextView tvContent
        , TextView titleTextView
    ) {
        super(_bindingComponent, _root, 0);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvContent = tvContent;
        this.titleTextView = titleTextView;
    }
}
