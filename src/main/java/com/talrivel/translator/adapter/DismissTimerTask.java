/*
 * Dismisses the given dialog when the timer fires, then cancels that same timer so its background
 * thread ends after this single task.
 */
package com.talrivel.translator.adapter;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissTimerTask extends TimerTask {

    public final Dialog dialog;
    public final Timer timer;

    public DismissTimerTask(Dialog tipDialog3, Timer timer) {
        this.dialog = tipDialog3;
        this.timer = timer;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        this.timer.cancel();
    }
}
