/*
 * Base binding with no view fields beyond the root and no observable fields registered.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransparentLoginBinding extends ViewDataBinding {
  public ActivityTransparentLoginBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
