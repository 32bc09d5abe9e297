/*
 * Base binding for a layout with nineteen exposed views: two LinearLayouts, an ImageView, three
 * RecyclerViews, a NestedScrollView, eight TextViews and four NoPaddingTextViews. A subclass
 * passes each one to the constructor, and it is kept in a final public field. NoPaddingTextView
 * comes from the shared com.common.frame.widget package. The zero passed to ViewDataBinding
 * registers no observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.NoPaddingTextView;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The three RecyclerViews are stored as given, and nothing here sets an adapter or layout
   * manager. Callers must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final NoPaddingTextView firstNoPaddingText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final NoPaddingTextView secondNoPaddingText;

  @NonNull
  public final NoPaddingTextView thirdNoPaddingText;

  /**
   * fourthText is the one view that ActivityVipBindingImpl.executeBindings applies a value to.
   */
  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final NoPaddingTextView fourthNoPaddingText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  /**
   * Eight TextView parameters sit among the others in a fixed order. A caller that swaps two of
   * them still compiles but wires the wrong views to the wrong fields.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, LinearLayout topLayout,
      ImageView logoImageView, LinearLayout contentLayout, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, RecyclerView thirdRecyclerView,
      NestedScrollView scrollView, TextView firstText, TextView secondText,
      NoPaddingTextView firstNoPaddingText, TextView thirdText,
      NoPaddingTextView secondNoPaddingText, NoPaddingTextView thirdNoPaddingText,
      TextView fourthText, TextView fifthText, TextView sixthText,
      NoPaddingTextView fourthNoPaddingText, TextView seventhText, TextView eighthText) {
    super(_bindingComponent, _root, 0);
    this.topLayout = topLayout;
    this.logoImageView = logoImageView;
    this.contentLayout = contentLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstNoPaddingText = firstNoPaddingText;
    this.thirdText = thirdText;
    this.secondNoPaddingText = secondNoPaddingText;
    this.thirdNoPaddingText = thirdNoPaddingText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.fourthNoPaddingText = fourthNoPaddingText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }
}
