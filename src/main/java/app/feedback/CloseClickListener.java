/*
 * Click listener that closes the feedback activity passed to it by calling finish on it.
 */
package app.feedback;

import android.view.View;

import com.talrivel.translator.ui.feel.FeelBackActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final FeelBackActivity activity;

    public CloseClickListener(FeelBackActivity feelBackActivity) {
        this.activity = feelBackActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
