/*
 * Abstract binding base that holds eight views, among them a UCropView, as non-null final fields
 * set once in the constructor. A subclass finds the views and passes them in the constructor's
 * parameter order, and the base registers zero observed local fields with ViewDataBinding.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityCropBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final UCropView cropView;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final ImageView rotateImage;
    @NonNull
    public final TextView cropLabel;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Arguments are stored by position only, so reordering these parameters needs the same
     * reordering in every caller; each value is stored as given.
     */
    public ActivityCropBinding(Object _bindingComponent, View _root, ImageView imageBack, UCropView cropView, LinearLayout topLayout, ImageView rotateImage, TextView cropLabel, LinearLayout bottomLayout, LinearLayout actionLayout, RelativeLayout headerLayout) {
        super(_bindingComponent, _root, 0);
        this.imageBack = imageBack;
        this.cropView = cropView;
        this.topLayout = topLayout;
        this.rotateImage = rotateImage;
        this.cropLabel = cropLabel;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.headerLayout = headerLayout;
    }
}
