/*
 * Base binding exposing one LinearLayout. ActivityUcropBindingImpl passes the layout root here,
 * and the zero given to ViewDataBinding tracks no observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUcropBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  public ActivityUcropBinding(Object _bindingComponent, View _root, LinearLayout linearLayout) {
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
  }
}
