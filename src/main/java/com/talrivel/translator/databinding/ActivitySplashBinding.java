/*
 * Base binding that holds one FrameLayout, supplied by the subclass constructor. The zero passed
 * to ViewDataBinding means it watches no observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public ActivitySplashBinding(Object _bindingComponent, View _root, FrameLayout frameLayout) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
  }
}
