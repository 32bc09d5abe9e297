/*
 * Base binding for a layout that exposes one FrameLayout, passed in by the subclass. The zero
 * given to ViewDataBinding means no observable fields are tracked.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public ActivitySplashAdBinding(Object _bindingComponent, View _root, FrameLayout frameLayout) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
  }
}
