/*
 * Sends a click to CameraFragment's flash or lens-switch handler, chosen by the mode fixed at
 * construction.
 */
package com.talrivel.translator.ui.fragment;

import android.view.View;

public final class CameraSwitchClickListener implements View.OnClickListener{
    public final int mode;
    public final CameraFragment fragment;

    public CameraSwitchClickListener(CameraFragment fragment, int i) {
        mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        CameraFragment cameraFragment = fragment;

        // Only mode 0 reaches onFlashClick. Every other value, not just 1, goes to
        // onLensSwitchClick.
        switch (i) {
            case 0:
                CameraFragment.onFlashClick(cameraFragment, view);
                break;
            default:
                CameraFragment.onLensSwitchClick(cameraFragment, view);
                break;
        }
    }
}
