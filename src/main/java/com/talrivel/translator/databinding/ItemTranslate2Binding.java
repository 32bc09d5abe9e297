/*
 * Base binding for this item layout; it exposes no view fields and passes 0 as its count of
 * observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTranslate2Binding extends ViewDataBinding {

  public ItemTranslate2Binding(Object _bindingComponent, View _root
  ) {
    super(_bindingComponent, _root, 0
    );
  }
}
