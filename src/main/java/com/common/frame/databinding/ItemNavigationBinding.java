/*
 * Exposes the right icon, label and left icon of item_navigation as final fields, set once by a
 * subclass constructor. inflate creates the layout and bind wraps an existing view of it; both
 * pass null, so the default binding component applies. The constructor takes the views in the
 * order right icon, label, left icon, and a subclass must pass them that way.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_navigation: the views the framework code reaches.
 */
public abstract class ItemNavigationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView leftIcon;

    protected ItemNavigationBinding(Object bindingComponent, View root, int localFieldCount, ImageView rightIcon, TextView label, ImageView leftIcon) {
        super(bindingComponent, root, localFieldCount);
        this.rightIcon = rightIcon;
        this.label = label;
        this.leftIcon = leftIcon;
    }

    @NonNull
    public static ItemNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.item_navigation, root, attachToRoot, null);
    }

    public static ItemNavigationBinding bind(@NonNull View view) {
        return ((ItemNavigationBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.item_navigation));
    }
}
