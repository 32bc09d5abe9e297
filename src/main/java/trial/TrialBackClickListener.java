package trial;

import android.view.View;

import com.talrivel.translator.ui.free.FreeTrialActivity;

/**
 * Back button of the trial page: the same as pressing back (clears the pop flag, unregisters).
 */
public final class TrialBackClickListener implements View.OnClickListener {
    public final FreeTrialActivity activity;

    public TrialBackClickListener(FreeTrialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
