/*
 * Holds final references to four views of one layout: an ImageView, two TextViews and a
 * SlideRecyclerView. The constructor sets them once, so callers can reach the views through the
 * binding.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talrivel.translator.utils.SlideRecyclerView;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final SlideRecyclerView recordList;

  public FragmentRecordBinding(Object _bindingComponent, View _root, ImageView backButton,
      TextView titleText, TextView timeText, SlideRecyclerView recordList) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.titleText = titleText;
    this.timeText = timeText;
    this.recordList = recordList;
  }
}
