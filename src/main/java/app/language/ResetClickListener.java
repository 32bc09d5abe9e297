package app.language;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

/**
 * Stops listening. The flag is set before refreshing so the refresh reads the new state.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.isListening = false;
        activity.refreshListeningState();
    }

    public ResetClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
