/*
 * Wraps one of three CameraFragment static actions as a Runnable, chosen by the mode given at
 * construction, so the action can be handed to anything that runs a Runnable.
 */
package com.talrivel.translator.ui.fragment;

public final class CameraTaskRunnable implements Runnable{
    public final int mode;
    public final CameraFragment fragment;

    public CameraTaskRunnable(CameraFragment fragment, int i) {
        mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = mode;
        CameraFragment cameraFragment = fragment;

        // 0 runs bindCamera and 1 runs refreshCameraControls. Any other value runs
        // resetCaptureState.
        switch (i) {
            case 0:
                CameraFragment.bindCamera(cameraFragment);
                break;
            case 1:
                CameraFragment.refreshCameraControls(cameraFragment);
                break;
            default:
                CameraFragment.resetCaptureState(cameraFragment);
                break;
        }
    }
}
