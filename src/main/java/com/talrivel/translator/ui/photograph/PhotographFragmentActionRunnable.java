package com.talrivel.translator.ui.photograph;

/**
 * Same dispatch shape as PhotographFragmentRunnable, but for the third and fourth actions; any
 * non-zero index selects runFourthAction.
 */
public final class PhotographFragmentActionRunnable implements Runnable {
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
                PhotographFragment.runThirdAction(photographFragment);
                return;
            default:
                PhotographFragment.runFourthAction(photographFragment);
                return;
        }
    }
}
