package com.talrivel.translator.ui.photograph;

import android.view.View;

/**
 * Routes clicks for three fragment buttons by index: 0 and 1 pick the first two handlers, and
 * every other value, including negatives, falls to onThirdButtonClick.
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
                PhotographFragment.onFirstButtonClick(photographFragment, view);
                return;
            case 1:
                PhotographFragment.onSecondButtonClick(photographFragment, view);
                return;
            default:
                PhotographFragment.onThirdButtonClick(photographFragment, view);
                return;
        }
    }
}
