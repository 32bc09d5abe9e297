/*
 * Keeps final references to a dialog layout's title TextView, two RecyclerViews and a
 * SideBarLayout, each assigned once by the constructor.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lzj.sidebar.SideBarLayout;

public abstract class DialogCommonSelectLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SideBarLayout sideBarLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Unlike the other bindings shown, root comes first and the binding component last. The
   * constructor passes both to ViewDataBinding in its own order, with 0 observable fields.
   */
  public DialogCommonSelectLanguageBinding(View _root, TextView titleTextView,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
      SideBarLayout sideBarLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.sideBarLayout = sideBarLayout;
    this.titleTextView = titleTextView;
  }
}
