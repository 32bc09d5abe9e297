package com.talrivel.translator.ui.ixletor;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Cancel on the no-data popup keeps this screen open and only hides the loading view.
 */
public final class HideConfirmOnCancelListener implements a3.a_2 {
    private final IxleTorActivity observer;

    @Override
    public void onCancel() {
        observer.binding.loadingView.setVisibility(View.GONE);
    }

    HideConfirmOnCancelListener(@NonNull IxleTorActivity observer) {
        this.observer = observer;
    }
}
