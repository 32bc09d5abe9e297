package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the bindable String mText and a final reference to typeText. ItemFileTypeBindingImpl
 * copies mText into typeText on each rebind where the text or everything is marked dirty.
 */
public abstract class ItemFileTypeBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  @NonNull
  public final TextView typeText;

  public ItemFileTypeBinding(Object _bindingComponent, View _root, TextView typeText) {
    // Zero observed local fields: changes arrive only through setVariable.
    super(_bindingComponent, _root, 0);
    this.typeText = typeText;
  }
}
