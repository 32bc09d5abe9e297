package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to two TextViews of one layout, codeText and nameText, assigned in the
 * constructor. With no bindable variables and zero observed fields, it only gives typed access to
 * those views.
 */
public abstract class ItemLanguageShortBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  public ItemLanguageShortBinding(Object _bindingComponent, View _root, TextView codeText,
      TextView nameText) {
    super(_bindingComponent, _root, 0);
    this.codeText = codeText;
    this.nameText = nameText;
  }
}
