/*
 * Keeps final references to two TextViews of a permission dialog, assigned once with no observable
 * fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * bindingComponent comes first, then the root, as ViewDataBinding expects.
   */
  public DialogPermissionRequestBinding(Object _bindingComponent, View _root,
      TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, 0);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
