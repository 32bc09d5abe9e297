/*
 * TimerTask that, when its scheduled delay elapses, dismisses the given dialog and then cancels
 * the owning Timer so no later tasks run on it.
 */
package com.talrivel.translator.adapter;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissTask extends TimerTask {

    public final Dialog dialog;
    public final Timer timer;

    public DismissTask(Dialog dialog, Timer timer) {
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override
    public void run() {
        dialog.dismiss();
        timer.cancel();
    }
}
