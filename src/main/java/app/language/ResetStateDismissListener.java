package app.language;

import android.content.DialogInterface;

import com.talrivel.translator.ui.MainActivity;

/**
 * When the record dialog closes, clears both state flags, refreshes the listening view and stops
 * the animation.
 */
public final class ResetStateDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity activity = this.activity;
        activity.isRecordDialogShown = false;
        activity.isListening = false;
        // Both flags must be cleared before this call so the refresh sees the reset state.
        activity.refreshListeningState();
        activity.voiceAnimation.stop();
    }

    public ResetStateDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
