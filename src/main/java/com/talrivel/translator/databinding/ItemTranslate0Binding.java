/*
 * Abstract binding base with no view fields and no variables; it only hands the root to
 * ViewDataBinding with zero local observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTranslate0Binding extends ViewDataBinding {
  public ItemTranslate0Binding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
