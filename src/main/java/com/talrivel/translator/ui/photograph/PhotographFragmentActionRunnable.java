/*
 * Posted to run the fragment's capture-flash steps later, usually on a Handler or view queue.
 */
package com.talrivel.translator.ui.photograph;

/**
 * Same dispatch shape as PhotographFragmentRunnable, for the capture flash: 0 shows it, any
 * non-zero index clears it.
 */
public final class PhotographFragmentActionRunnable implements Runnable {
    /**
     * Fixed at construction, so one instance always runs the same action, and separate instances
     * are needed to show and then clear the flash.
     */
    public final int index;

    public final PhotographFragment fragment;

    public PhotographFragmentActionRunnable(PhotographFragment photographFragment, int i) {
        this.index = i;
        this.fragment = photographFragment;
    }

    @Override
    public final void run() {
        int i = this.index;
        PhotographFragment photographFragment = this.fragment;
        switch (i) {
            case 0:
                // Static helpers take the fragment explicitly, since this class holds no
                // outer-instance reference.
                PhotographFragment.showCaptureFlash(photographFragment);
                return;
            default:
                PhotographFragment.clearCaptureFlash(photographFragment);
                return;
        }
    }
}
