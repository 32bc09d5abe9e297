package com.talrivel.translator.ui.camera;

import android.view.View;
import android.widget.ProgressBar;

import com.talrivel.translator.R;

/**
 * Runs on the UI thread after synthesis ends, whatever its outcome, and picks the bar by the same
 * language rule as onPreExecute, so it hides the bar shown there.
 */
final class ProgressHideTask implements Runnable {
    private final UCropActivity.SpeakTask task;

    ProgressHideTask(UCropActivity.SpeakTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ProgressBar proBar;
        if (task.language.equals("en-US")) {
            proBar = task.view.findViewById(R.id.progressbaren);
        } else {
            proBar = task.view.findViewById(R.id.progressbarzh);
        }
        proBar.setVisibility(View.GONE);
    }
}
