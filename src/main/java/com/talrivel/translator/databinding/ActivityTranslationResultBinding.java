/*
 * Base binding exposing two TextViews, firstText and secondText, which the subclass supplies from
 * its mapped views. It registers no observable fields, as the zero passed to ViewDataBinding
 * shows.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTranslationResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ActivityTranslationResultBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
