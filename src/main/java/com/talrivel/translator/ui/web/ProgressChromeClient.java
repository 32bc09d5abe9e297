/*
 * Mirrors WebView loading progress on WebViewActivity's progress bar: values other than 100 show
 * the bar and set its progress, and 100 hides it.
 */
package com.talrivel.translator.ui.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
    public final WebViewActivity activity;
    public ProgressChromeClient(WebViewActivity activity) { this.activity = activity; }

    @Override public void onProgressChanged(WebView v, int p) {
        // For example, 40 shows the bar at 40, and a later 100 hides it until the next load
        // reports a lower value.
        if (p == 100) activity.progressBar.setVisibility(View.GONE);
        else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(p);
        }
    }
}
