/*
 * Same behaviour as DismissWaitDialogClickListener: a click closes the activity's waitDialog,
 * which must be set when the click arrives.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

public final class DismissWaitDialogClickListenerAlt implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.waitDialog.dismiss();
    }

    public DismissWaitDialogClickListenerAlt(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
