/*
 * Abstract binding base that holds a bindable LanguageBean in mLanguage and has no view fields;
 * the subclass finds its views itself.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.translator.bean.LanguageBean;

public abstract class ItemSpeechLanguageBinding extends ViewDataBinding {
  @Bindable
  public LanguageBean mLanguage;

  public ItemSpeechLanguageBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
