/*
 * Base binding for a layout exposing two TextViews and a WaveLineView, all passed in by a
 * subclass; it watches no observable fields and defines an int constant DEFAULT_VALUE.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jaygoo.widget.wlv.WaveLineView;

public abstract class PopupInterpretBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;
  @NonNull
  public final TextView titleText;
  /**
   * Holds the view with id interpretText, as the subclass passes bindings[1] here.
   */
  @NonNull
  public final TextView contentText;
  @NonNull
  public final WaveLineView waveLineView;

  static {
    DEFAULT_VALUE = 0;
  }

  public PopupInterpretBinding(Object _bindingComponent, View _root
      , TextView titleText, TextView contentText, WaveLineView waveLineView) {
    super(_bindingComponent, _root, 0
    );
    this.titleText = titleText;
    this.contentText = contentText;
    this.waveLineView = waveLineView;
  }
}
