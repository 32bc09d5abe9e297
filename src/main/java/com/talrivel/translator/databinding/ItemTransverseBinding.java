/*
 * Base binding that holds a LanguageBean in mLanguage; its subclass fills the field from
 * setVariable with id 3 and shows the bean's name.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.translator.bean.LanguageBean;

public abstract class ItemTransverseBinding extends ViewDataBinding {
  @Bindable
  public LanguageBean mLanguage;

  public ItemTransverseBinding(Object _bindingComponent, View _root
  ) {
    super(_bindingComponent, _root, 0
    );
  }
}
