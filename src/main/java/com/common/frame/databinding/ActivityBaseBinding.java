/*
 * Holds typed, final references to nine views of layout activity_base, set once in the
 * constructor. inflate builds the layout and its binding together, and bind wraps a view tree
 * already inflated from that layout. ActivityBaseBindingImpl finds the views and passes them in.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.common.frame.widget.StatusBarHeightView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_base: the views the framework code reaches.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final StatusBarHeightView statusView;

    @NonNull
    public final View viewBg;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final View viewLine;

    /**
     * A ConstraintLayout Group is not a container of its own. Changing its visibility changes the
     * visibility of every view it references in the layout.
     */
    @NonNull
    public final Group layoutTitle;

    @NonNull
    public final FrameLayout layoutContainer;

    /**
     * Each view argument is stored in the field of the same name, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityBaseBinding(Object bindingComponent, View root, int localFieldCount, StatusBarHeightView statusView, View viewBg, ImageView btnBack, TextView tvTitle, ImageView ivRight, TextView btnRight, View viewLine, Group layoutTitle, FrameLayout layoutContainer) {
        super(bindingComponent, root, localFieldCount);
        this.statusView = statusView;
        this.viewBg = viewBg;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.ivRight = ivRight;
        this.btnRight = btnRight;
        this.viewLine = viewLine;
        this.layoutTitle = layoutTitle;
        this.layoutContainer = layoutContainer;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null binding component selects the default one. With attachToRoot false, a non-null
        // root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, com.common.frame.R.layout.activity_base, root, attachToRoot, null);
    }

    public static ActivityBaseBinding bind(@NonNull View view) {
        return ((ActivityBaseBinding) ViewDataBinding.bind(null, view, com.common.frame.R.layout.activity_base));
    }
}
