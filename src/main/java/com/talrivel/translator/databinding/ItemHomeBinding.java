package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to two ImageViews and two TextViews of one layout, assigned in the
 * constructor in parameter order.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ItemHomeBinding(Object _bindingComponent, View _root, ImageView iconImage,
      ImageView arrowImage, TextView titleText, TextView subtitleText) {
    // Zero observable local fields are passed to ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
