/*
 * Exposes the show-text dialog's two text views to callers. The 0 passed to the parent means no
 * observable fields are tracked, so the binding never writes to these views itself.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShowTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public DialogShowTextBinding(Object _bindingComponent, View _root
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
