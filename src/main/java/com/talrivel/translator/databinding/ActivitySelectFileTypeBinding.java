/*
 * Abstract binding holding a RecyclerView and a TextView, both final and assigned once by the
 * constructor from views a subclass finds.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectFileTypeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    public ActivitySelectFileTypeBinding(Object component, View viewRoot, RecyclerView recyclerView, TextView textView) {
        // A count of 0 observable fields, so this binding listens to no data changes.
        super(component, viewRoot, 0);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
