/*
 * Back button handler that finishes PersonalCenterActivity, closing the personal center screen.
 */
package personalcenter;

import android.view.View;

import com.talrivel.translator.ui.settings.PersonalCenterActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PersonalCenterActivity activity;

    public BackClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
