/*
 * Base binding that holds ten views: two ImageViews, four TextViews, three RadioButtons and one
 * EditText. A subclass hands each one in, and it is kept in a final public field so callers reach
 * it without findViewById. The zero passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTranslationResultsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The three RadioButtons are stored as separate fields. Nothing here groups them or links their
   * checked states.
   */
  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView copyImageView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView actionText;

  /**
   * Parameter order must match the subclass call exactly. Four TextView parameters share a type,
   * so a swap between them would still compile.
   */
  public ActivityTranslationResultsBinding(Object _bindingComponent, View _root,
      ImageView imageView, TextView titleText, TextView subtitleText, RadioButton firstRadioButton,
      RadioButton secondRadioButton, RadioButton thirdRadioButton, TextView resultText,
      ImageView copyImageView, EditText inputEditText, TextView actionText) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.resultText = resultText;
    this.copyImageView = copyImageView;
    this.inputEditText = inputEditText;
    this.actionText = actionText;
  }
}
