/*
 * Keeps final references to a layout's two RecyclerViews and a SideBarLayout, assigned once by the
 * constructor.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lzj.sidebar.SideBarLayout;

public abstract class DialogSelectLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final SideBarLayout sideBarLayout;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * The root comes first and the binding component last. The constructor reorders them for
   * ViewDataBinding and passes 0 observable fields.
   */
  public DialogSelectLanguageBinding(View _root, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, SideBarLayout sideBarLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.firstRecyclerView = firstRecyclerView;
    this.sideBarLayout = sideBarLayout;
    this.secondRecyclerView = secondRecyclerView;
  }
}
