/*
 * Click listener that passes the clicked view to one of two static CameraFragment handlers. The
 * handler is picked by the index fixed at construction.
 */
package com.talrivel.translator.ui.fragment;

import android.view.View;

public final class CameraOptionClickListener implements View.OnClickListener {
    public final int index;
    public final CameraFragment fragment;

    public CameraOptionClickListener(CameraFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 dismisses the selected dialog. Every other index falls through to the
        // source-language handler.
        switch (this.index) {
            case 0:
                CameraFragment.dismissSelectedDialog(this.fragment, view);
                break;
            default:
                CameraFragment.onSourceLanguageClick(this.fragment, view);
                break;
        }
    }
}
