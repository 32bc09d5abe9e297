/*
 * Exposes the ProgressBar and WebView of fragment_base_web as final fields, filled once by a
 * subclass constructor. inflate builds the layout and bind wraps a view already inflated from it.
 * Both pass null, so both use the default binding component.
 */
package com.common.frame.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_base_web: the views the framework code reaches.
 */
public abstract class FragmentBaseWebBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    protected FragmentBaseWebBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static FragmentBaseWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.fragment_base_web, root, attachToRoot, null);
    }

    public static FragmentBaseWebBinding bind(@NonNull View view) {
        return ((FragmentBaseWebBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.fragment_base_web));
    }
}
