package app.language;

import android.content.DialogInterface;

import com.talrivel.translator.ui.MainActivity;

/**
 * When the record dialog closes, clears both state flags, stops the recording and stops the
 * wave animation.
 */
public final class ResetStateDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity activity = this.activity;
        activity.countingDown = false;
        activity.recordingIdle = false;
        // Both flags must be cleared before this call so the stop finishes the recording.
        activity.stopRecording();
        activity.waveView.f();
    }

    public ResetStateDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
