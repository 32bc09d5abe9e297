/*
 * Runs once on a Timer's thread to close the given dialog and then cancel that same timer, so the
 * timer's thread ends after this single task.
 */
package com.talrivel.translator.ui.record;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissDialogTask extends TimerTask {
    public final Dialog dialog;
    public final Timer timer;

    public DismissDialogTask(Dialog dialog, Timer timer) {
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.dialog.dismiss();
        this.timer.cancel();
    }
}
