/*
 * Click listener that closes the IxleTorActivity it was given by calling finish on it, whichever
 * view was clicked.
 */
package ixletor;

import android.view.View;

import com.talrivel.translator.ui.ixletor.IxleTorActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final IxleTorActivity activity;

    public FinishClickListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
