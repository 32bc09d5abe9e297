/*
 * One-shot timer job that closes a dialog.
 */
package com.talrivel.translator.ui.record;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

public final class DialogDismissTask extends TimerTask{

    public final Dialog dialog;
    public final Timer timer;

    public DialogDismissTask(Dialog dialog2, Timer timer2) {
        this.dialog = dialog2;
        this.timer = timer2;
    }

    @Override
    public void run() {
        // Cancelling the timer afterwards stops any repeats and frees its thread.
        dialog.dismiss();
        timer.cancel();
    }
}
