/*
 * Sends a completed media scan to either PhotographFragment or CameraFragment, depending on the
 * mode fixed at construction.
 */
package com.talrivel.translator.ui.fragment;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.talrivel.translator.ui.photograph.PhotographFragment;

public final class MediaScanCompletedListener implements 	MediaScannerConnection.OnScanCompletedListener{
    public final int mode;
    public MediaScanCompletedListener(int n) {
        mode = n;
    }

    @Override
    public final void onScanCompleted(String string, Uri uri) {
        int n = mode;
        // Zero selects CameraFragment, and any nonzero value, including negatives, selects
        // PhotographFragment. Both receive the URI before the path.
        if (n != 0) {
            PhotographFragment.onMediaScanned(uri, string);
        } else {
            CameraFragment.onMediaScanned(uri, string);
        }
    }
}
