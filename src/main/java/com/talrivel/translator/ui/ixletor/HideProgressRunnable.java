package com.talrivel.translator.ui.ixletor;

import android.view.View;
import android.widget.ProgressBar;

import com.talrivel.translator.R;

/**
 * Runs on the UI thread after speech ends, whatever its outcome. It picks the bar with the same
 * rule as onPreExecute: "en-US" hides the US bar, anything else the UK bar.
 */
public final class HideProgressRunnable implements Runnable {
    public final IxleTorActivity.SpeakTask task;

    public HideProgressRunnable(IxleTorActivity.SpeakTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ProgressBar progressBar;
        if (task.language.equals("en-US")) {
            progressBar = task.view.findViewById(R.id.progress_bar_us);
        } else {
            progressBar = task.view.findViewById(R.id.progress_bar_uk);
        }
        progressBar.setVisibility(View.GONE);
    }
}
