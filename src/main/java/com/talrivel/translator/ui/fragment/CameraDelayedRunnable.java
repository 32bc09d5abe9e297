/*
 * Runnable that calls one of two static CameraFragment methods on the stored fragment, chosen by
 * an integer action code. This lets one class serve two different delayed tasks.
 */
package com.talrivel.translator.ui.fragment;

public final class CameraDelayedRunnable implements Runnable {
    public final int action;
    public final CameraFragment fragment;

    public CameraDelayedRunnable(CameraFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Action 0 shows the capture overlay. Any other value, not only 1, runs the delayed clear
        // instead.
        switch (this.action) {
            case 0:
                CameraFragment.showCaptureOverlay(this.fragment);
                break;
            default:
                CameraFragment.clearCaptureOverlayDelayed(this.fragment);
                break;
        }
    }
}
