package com.talrivel.translator.ui.photograph;

/**
 * Shared Runnable for two fragment actions: index 0 starts the camera, and every other index,
 * including negatives, refreshes the camera controls.
 */
public final class PhotographFragmentRunnable implements Runnable {
    public final int index;

    public final PhotographFragment fragment;

    public PhotographFragmentRunnable(PhotographFragment photographFragment, int i) {
        this.index = i;
        this.fragment = photographFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        PhotographFragment photographFragment = this.fragment;
        switch (i) {
            case 0:
                PhotographFragment.startCamera(photographFragment);
                return;
            default:
                PhotographFragment.refreshCameraControls(photographFragment);
                return;
        }
    }
}
