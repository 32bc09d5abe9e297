/*
 * Holds final references to the eleven views of one activity layout: four ImageViews, two
 * RecyclerViews, two TextViews, an EditText, a LinearLayout and a ProgressBar. The constructor
 * sets each field once, and a concrete subclass calls it after locating the views in the layout.
 * Nothing here reacts to data changes.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityIxleTorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The parameters come in a different order from the field declarations, so callers must match
   * arguments by type and name rather than by declaration position.
   */
  public ActivityIxleTorBinding(Object _bindingComponent, View _root,
      ImageView firstImageView, ImageView secondImageView, ProgressBar progressBar,
      ImageView thirdImageView, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
      TextView firstTextView, EditText editText, ImageView fourthImageView,
      LinearLayout linearLayout, TextView secondTextView) {
    // The trailing 0 tells ViewDataBinding that this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.progressBar = progressBar;
    this.thirdImageView = thirdImageView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.firstTextView = firstTextView;
    this.editText = editText;
    this.fourthImageView = fourthImageView;
    this.linearLayout = linearLayout;
    this.secondTextView = secondTextView;
  }
}
