/*
 * Base binding exposing a LinearLayout, a RelativeLayout, a ProgressBar and a WebView, each passed
 * in by a subclass and held in a final public field. The zero given to ViewDataBinding tracks no
 * observable fields. The constructor only stores the four views and configures none of them, so
 * WebView settings and progress state are left to callers.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public ActivityWebBinding(Object _bindingComponent, View _root, LinearLayout topLayout,
      RelativeLayout progressLayout, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.topLayout = topLayout;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
