/*
 * Click handler that closes the activity's wait dialog, read from waitDialog at click time, so it
 * must exist by the first click.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

public final class DismissWaitDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.waitDialog.dismiss();
    }

    public DismissWaitDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
