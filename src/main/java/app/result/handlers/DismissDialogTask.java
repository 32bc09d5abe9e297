/*
 * Timer task that dismisses the given dialog and then cancels the Timer that ran it, so each timer
 * fires once and then stops.
 */
package app.result.handlers;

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

    @Override
    public final void run() {
        dialog.dismiss();
        timer.cancel();
    }
}
