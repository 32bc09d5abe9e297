/*
 * Sends a click to one of three CameraFragment static handlers, chosen by the mode integer fixed
 * at construction, so one listener class can serve several buttons.
 */
package com.talrivel.translator.ui.fragment;

import android.view.View;

public final class CameraClickListener implements View.OnClickListener{
    public final int mode;
    public final CameraFragment fragment;

    public CameraClickListener(CameraFragment fragment, int i) {
        mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        CameraFragment cameraFragment = fragment;

        // Mode 0 goes to onCaptureClick and 1 to onAlbumClick. Any other value, including
        // negatives, goes to onCloseClick.
        switch (i) {
            case 0:
                CameraFragment.onCaptureClick(cameraFragment, view);
                break;
            case 1:
                CameraFragment.onAlbumClick(cameraFragment, view);
                break;
            default:
                CameraFragment.onCloseClick(cameraFragment, view);
                break;
        }
    }
}
