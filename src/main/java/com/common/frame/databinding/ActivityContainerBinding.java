/*
 * Holds a typed, final reference to layoutFragment, the FrameLayout of layout activity_container,
 * set once in the constructor. inflate creates the layout with this binding, and bind attaches one
 * to an already inflated tree.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_container: the views the framework code reaches.
 */
public abstract class ActivityContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutFragment;

    protected ActivityContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout layoutFragment) {
        super(bindingComponent, root, localFieldCount);
        this.layoutFragment = layoutFragment;
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null component selects the default binding component. With attachToRoot false, root
        // only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.activity_container, root, attachToRoot, null);
    }

    public static ActivityContainerBinding bind(@NonNull View view) {
        return ((ActivityContainerBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.activity_container));
    }
}
