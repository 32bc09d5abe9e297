/*
 * Click handler that closes the activity's record dialog, reading recordDialog at click time, so
 * that field must be set before any click.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

public final class DismissRecordDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.recordDialog.dismiss();
    }

    public DismissRecordDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
