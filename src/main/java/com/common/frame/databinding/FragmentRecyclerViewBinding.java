/*
 * Exposes the RecyclerView of fragment_recycler_view as a final field, set once by a subclass
 * constructor. inflate builds the layout and returns its binding, and bind wraps a view already
 * inflated from this layout. Both pass null, so the default binding component is used.
 */
package com.common.frame.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_recycler_view: the views the framework code reaches.
 */
public abstract class FragmentRecyclerViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentRecyclerViewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root, but the returned binding still refers
        // to the layout's own root view.
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.fragment_recycler_view, root, attachToRoot, null);
    }

    public static FragmentRecyclerViewBinding bind(@NonNull View view) {
        return ((FragmentRecyclerViewBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.fragment_recycler_view));
    }
}
