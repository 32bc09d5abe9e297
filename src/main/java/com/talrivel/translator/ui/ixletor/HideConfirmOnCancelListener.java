/*
 * Cancelling the popup hides the held activity's progress bar through its view binding. GONE also
 * frees the bar's layout space, which INVISIBLE would keep.
 */
package com.talrivel.translator.ui.ixletor;

import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnCancelListener;

public final class HideConfirmOnCancelListener implements OnCancelListener {
    private final IxleTorActivity observer;

    @Override
    public void onCancel() {
        observer.binding.progressBar.setVisibility(View.GONE);
    }

    HideConfirmOnCancelListener(@NonNull IxleTorActivity observer) {
        this.observer = observer;
    }
}
