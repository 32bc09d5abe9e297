/*
 * Abstract binding base that holds a bindable String in mText and exposes one TextView, label, set
 * once by the constructor.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPrivacySetBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  @NonNull
  public final TextView label;

  public ItemPrivacySetBinding(Object _bindingComponent, View _root,
      TextView label) {
    super(_bindingComponent, _root, 0);
    this.label = label;
  }
}
