/*
 * Abstract binding base that exposes three TextViews, wordText, pronunciationText and meaningText,
 * as final fields set once by the constructor. It declares no bindable variables and passes zero
 * local observable fields to ViewDataBinding.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTakingWordZhBinding extends ViewDataBinding {
  @NonNull
  public final TextView wordText;

  @NonNull
  public final TextView pronunciationText;

  @NonNull
  public final TextView meaningText;

  /**
   * The argument order matters, because the subclass feeds these from fixed slot indexes.
   */
  public ItemTakingWordZhBinding(Object _bindingComponent, View _root,
      TextView wordText, TextView pronunciationText, TextView meaningText) {
    super(_bindingComponent, _root, 0);
    this.wordText = wordText;
    this.pronunciationText = pronunciationText;
    this.meaningText = meaningText;
  }
}
