/*
 * Base binding for a popup exposing its root ConstraintLayout and one ImageView, both supplied by
 * a subclass; it watches no observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PopupBubbleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Receives the view whose id is copyImg.
   */
  @NonNull
  public final ImageView bubbleImage;

  public PopupBubbleBinding(Object _bindingComponent, View _root
      ,ConstraintLayout rootLayout, ImageView bubbleImage) {
    super(_bindingComponent, _root, 0
    );
    this.rootLayout = rootLayout;
    this.bubbleImage = bubbleImage;
  }
}
