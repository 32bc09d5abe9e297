/*
 * Binds root_layout, whose views are not exposed as fields; callers reach the layout through
 * getRoot. inflate and bind pass a null binding component, so the default one is used.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout root_layout: the views the framework code reaches.
 */
public abstract class RootLayoutBinding extends ViewDataBinding {
    protected RootLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount goes straight to ViewDataBinding; the implementing class passes 0
        // because nothing is observed.
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static RootLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.root_layout, root, attachToRoot, null);
    }

    public static RootLayoutBinding bind(@NonNull View view) {
        return ((RootLayoutBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.root_layout));
    }
}
