package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to two TextViews of one layout, nameText and sizeText, set in the
 * constructor.
 */
public abstract class ItemFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  public ItemFileBinding(View _root, TextView nameText,
      TextView sizeText, Object _bindingComponent) {
    // Zero local fields are passed, so this binding observes nothing.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.sizeText = sizeText;
  }
}
