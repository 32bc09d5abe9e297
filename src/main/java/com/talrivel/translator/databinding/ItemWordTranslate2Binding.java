/*
 * Base binding that exposes no view fields or variables and passes 0 as its count of observable
 * fields to ViewDataBinding.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemWordTranslate2Binding extends ViewDataBinding {

  public ItemWordTranslate2Binding(Object _bindingComponent, View _root
  ) {
    super(_bindingComponent, _root, 0
    );
  }
}
