/*
 * Reloads the current page of WebViewActivity's web view when the bound view is clicked.
 */
package com.talrivel.translator.ui.web;

import android.view.View;

/**
 * 点击后重新加载 WebView
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public ReloadClickListener(WebViewActivity activity) { this.activity = activity; }
    @Override public void onClick(View v) {
        activity.webView.reload();
    }
}
