/*
 * Hides the activity's progress bar when the no-dictionary dialog is cancelled, because a failed
 * lookup leaves that bar showing.
 */
package com.talrivel.translator.ui.ixletor;

import android.view.View;

import com.lxj.xpopup.interfaces.OnCancelListener;

public final class CancelListener implements OnCancelListener {
    public final IxleTorActivity activity;

    public CancelListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.activity.binding.progressBar.setVisibility(View.GONE);
    }
}
