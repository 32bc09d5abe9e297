/*
 * Holds typed, final references to four views of layout dialog_tips, set once in the constructor:
 * a close image, a content text, and cancel and confirm texts. inflate creates the layout with its
 * binding, and bind wraps an already inflated tree.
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
 * Binding of layout dialog_tips: the views the framework code reaches.
 */
public abstract class DialogTipsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    /**
     * Each view argument is stored in the field of the same name, and localFieldCount goes to
     * ViewDataBinding as is.
     */
    protected DialogTipsBinding(Object bindingComponent, View root, int localFieldCount, ImageView close, TextView tvContent, TextView cancel, TextView confirm) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.tvContent = tvContent;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.dialog_tips, root, attachToRoot, null);
    }

    public static DialogTipsBinding bind(@NonNull View view) {
        return ((DialogTipsBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.dialog_tips));
    }
}
