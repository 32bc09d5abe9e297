/*
 * Abstract binding whose single bound view is a FrameLayout, assigned once in the constructor and
 * exposed as a final field; no observable fields are tracked.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhotographBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public ActivityPhotographBinding(Object component, View viewRoot, FrameLayout frameLayout) {
        super(component, viewRoot, 0);
        this.frameLayout = frameLayout;
    }
}
