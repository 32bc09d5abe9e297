/*
 * Base binding exposing one RelativeLayout, photoBoxLayout, which a subclass passes to the
 * constructor; the 0 passed upward means no observable fields are watched.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UcropActivityPhotoboxBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout photoBoxLayout;

  public UcropActivityPhotoboxBinding(Object _bindingComponent, View _root
      ,RelativeLayout photoBoxLayout) {
    super(_bindingComponent, _root, 0
    );
    this.photoBoxLayout = photoBoxLayout;
  }
}
