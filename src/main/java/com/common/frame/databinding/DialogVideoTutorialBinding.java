/*
 * Exposes the five views of dialog_video_tutorial as final fields, set once by the constructor
 * that a subclass calls after locating them. Both static entry points pass a null binding
 * component, so the default one applies: inflate builds the view tree and returns its binding,
 * while bind wraps a view already inflated from this layout. Callers then reach the title, close
 * button, surface, cover and play views through the fields instead of findViewById.
 */
package com.common.frame.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_video_tutorial: the views the framework code reaches.
 */
public abstract class DialogVideoTutorialBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView close;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPlay;

    protected DialogVideoTutorialBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, ImageView close, SurfaceView surfaceView, ImageView ivCover, ImageView ivPlay) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.close = close;
        this.surfaceView = surfaceView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
    }

    @NonNull
    public static DialogVideoTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.dialog_video_tutorial, root, attachToRoot, null);
    }

    public static DialogVideoTutorialBinding bind(@NonNull View view) {
        return ((DialogVideoTutorialBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.dialog_video_tutorial));
    }
}
