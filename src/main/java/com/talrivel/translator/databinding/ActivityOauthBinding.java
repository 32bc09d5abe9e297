/*
 * Abstract binding base that exposes no views and tracks no observable fields; it only forwards
 * the root to ViewDataBinding.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOauthBinding extends ViewDataBinding {
    public ActivityOauthBinding(Object component, View viewRoot) {
        super(component, viewRoot, 0);
    }
}
