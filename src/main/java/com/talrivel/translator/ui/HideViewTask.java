/*
 * Runnable that hides the progress bar held by a MainActivity.SpeakTextTask, skipping it when that
 * field is null; INVISIBLE keeps the bar's layout space.
 */
package com.talrivel.translator.ui;

import android.view.View;

/**
 * 隐藏加载图
 */
public final class HideViewTask implements Runnable {
    
    public final MainActivity.SpeakTextTask task;
    
    public HideViewTask(MainActivity.SpeakTextTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        View progressBar = task.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
