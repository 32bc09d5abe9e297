/*
 * Exposes the ImageView of item_image as a final field, set once by a subclass constructor.
 * inflate and bind both pass a null binding component, so the default one applies, and bind
 * expects a view already inflated from item_image.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_image: the views the framework code reaches.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    protected ItemImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivImage) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.item_image, root, attachToRoot, null);
    }

    public static ItemImageBinding bind(@NonNull View view) {
        return ((ItemImageBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.item_image));
    }
}
