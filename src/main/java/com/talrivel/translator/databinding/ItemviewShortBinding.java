/*
 * Base binding exposing two TextViews, firstText and secondText, which the subclass passes in from
 * slots 1 and 3 of its view array; it has no variables and watches no observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemviewShortBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;

  public ItemviewShortBinding(Object _bindingComponent, View _root
      ,TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, 0
    );
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
