/*
 * Abstract binding for a layout with a text input, an image, a list and a text view, all final and
 * assigned once by the constructor from views a subclass has located.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectFileBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    /**
     * Parameters come in the same order as the fields: editText, imageView, recyclerView,
     * textView.
     */
    public ActivitySelectFileBinding(Object component, View viewRoot, EditText editText, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        // No observable fields, so no data change registers a listener.
        super(component, viewRoot, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
