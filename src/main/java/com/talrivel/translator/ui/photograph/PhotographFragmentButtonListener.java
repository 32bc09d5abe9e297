/*
 * Dispatches clicks to the fragment's static handlers, picking one by the index given at
 * construction.
 */
package com.talrivel.translator.ui.photograph;

import android.view.View;

/**
 * Second click dispatcher for the fragment: index 0 closes the language picker, anything else opens
 * the album.
 */
public final class PhotographFragmentButtonListener implements View.OnClickListener {
    /**
     * Only 0 is special; for example, both 1 and 7 open the album, so a wrong index never fails
     * and always falls through to the album.
     */
    public final int index;

    public final PhotographFragment fragment;

    public PhotographFragmentButtonListener(PhotographFragment photographFragment, int i) {
        this.index = i;
        this.fragment = photographFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PhotographFragment photographFragment = this.fragment;
        switch (i) {
            case 0:
                // Passes the clicked View on unchanged, so the handler can tell which view fired.
                PhotographFragment.onLanguageDialogCloseClicked(photographFragment, view);
                return;
            default:
                PhotographFragment.onAlbumClicked(photographFragment, view);
                return;
        }
    }
}
