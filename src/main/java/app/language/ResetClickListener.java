package app.language;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

/**
 * Ends the recording. The flag is cleared before stopping so the stop finishes the recording
 * instead of restarting it.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.recordingIdle = false;
        activity.stopRecording();
    }

    public ResetClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
