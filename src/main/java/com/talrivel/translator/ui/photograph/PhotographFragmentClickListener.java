package com.talrivel.translator.ui.photograph;

import android.view.View;

/**
 * Routes clicks for three fragment buttons by index: 0 capture, 1 target language, and every other
 * value, including negatives, the lens switch.
 */
public final class PhotographFragmentClickListener implements View.OnClickListener {
    public final int index;

    public final PhotographFragment fragment;

    public PhotographFragmentClickListener(PhotographFragment photographFragment, int i) {
        this.index = i;
        this.fragment = photographFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        PhotographFragment photographFragment = this.fragment;
        switch (i) {
            case 0:
                PhotographFragment.onCaptureClicked(photographFragment, view);
                return;
            case 1:
                PhotographFragment.onTargetLanguageClicked(photographFragment, view);
                return;
            default:
                PhotographFragment.onLensSwitchClicked(photographFragment, view);
                return;
        }
    }
}
