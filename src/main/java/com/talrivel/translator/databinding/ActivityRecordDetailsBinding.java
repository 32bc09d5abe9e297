/*
 * Abstract binding that holds one TextView and one ImageView; the constructor takes the text view
 * first, the reverse of the field declaration order.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRecordDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * Callers must pass the TextView before the ImageView, matching this parameter order.
     */
    public ActivityRecordDetailsBinding(Object component, View viewRoot, TextView textView, ImageView imageView) {
        super(component, viewRoot, 0);
        this.textView = textView;
        this.imageView = imageView;
    }
}
