/*
 * Keeps final references to a dialog's EditText, ImageView and LinearLayout, set once through the
 * constructor with no observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText urlEditText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The bindingComponent argument comes first, then the root, matching ViewDataBinding's own
   * parameter order.
   */
  public DialogInputUrlBinding(Object _bindingComponent, View _root,
      EditText urlEditText, ImageView imageView, LinearLayout linearLayout) {
    super(_bindingComponent, _root, 0);
    this.urlEditText = urlEditText;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
  }
}
