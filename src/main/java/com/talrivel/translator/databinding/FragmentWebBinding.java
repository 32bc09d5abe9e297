/*
 * Exposes final references to four views of one layout: a back ImageView, a RelativeLayout
 * container, a ProgressBar and a NestedScrollWebView. They are assigned once in the constructor.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talrivel.translator.widget.NestedScrollWebView;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout webContainer;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final NestedScrollWebView webView;

  public FragmentWebBinding(Object _bindingComponent, View _root, ImageView backButton,
      RelativeLayout webContainer, ProgressBar loadingBar, NestedScrollWebView webView) {
    // Zero observable local fields are registered with ViewDataBinding, so this binding never
    // listens for field changes.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.webContainer = webContainer;
    this.loadingBar = loadingBar;
    this.webView = webView;
  }
}
