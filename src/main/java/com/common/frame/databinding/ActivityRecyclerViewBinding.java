/*
 * Holds a typed, final reference to recyclerView, the list of layout activity_recycler_view, set
 * once in the constructor. inflate creates the layout with its binding, and bind wraps an already
 * inflated tree.
 */
package com.common.frame.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_recycler_view: the views the framework code reaches.
 */
public abstract class ActivityRecyclerViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityRecyclerViewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityRecyclerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.activity_recycler_view, root, attachToRoot, null);
    }

    public static ActivityRecyclerViewBinding bind(@NonNull View view) {
        // ViewDataBinding.bind is given a null component, so the default one applies, and the
        // result is cast to this type.
        return ((ActivityRecyclerViewBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.activity_recycler_view));
    }
}
