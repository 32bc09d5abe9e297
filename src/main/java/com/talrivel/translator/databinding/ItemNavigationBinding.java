/*
 * Abstract binding base that exposes two ImageViews and a TextView as final fields, set once by
 * the constructor. It has no bindable variables, and it passes zero local observable fields to
 * ViewDataBinding.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView label;

  /**
   * Callers must pass the views in this order; the subclass supplies them from the mapped slots.
   */
  public ItemNavigationBinding(Object _bindingComponent, View _root,
      ImageView leftIcon, ImageView rightIcon, TextView label) {
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }
}
