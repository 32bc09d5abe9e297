/*
 * Abstract ViewDataBinding base that exposes no view fields; its constructor only forwards the
 * component and root and registers zero observed local fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 相机页面。
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {

    public ActivityCameraBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
