/*
 * Base binding for a layout exposing an EditText urlInput and an ImageView urlIcon, which a
 * subclass passes to the constructor; no observable fields are tracked.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupInputUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText urlInput;
  @NonNull
  public final ImageView urlIcon;

  public PopupInputUrlBinding(Object _bindingComponent, View _root
      ,EditText urlInput, ImageView urlIcon) {
    super(_bindingComponent, _root, 0
    );
    this.urlInput = urlInput;
    this.urlIcon = urlIcon;
  }
}
