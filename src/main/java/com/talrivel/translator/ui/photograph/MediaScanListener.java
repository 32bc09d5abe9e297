/*
 * Bridges a finished media scan to PhotographFragment, passing the scanned file's Uri and path.
 */
package com.talrivel.translator.ui.photograph;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Keeps no state, so one instance can serve any number of scans.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The static handler takes its arguments as (uri, path), the reverse of the callback's
        // order.
        PhotographFragment.onMediaScanned(uri, path);
    }
}
