/*
 * Forwards a finished media scan to PhotographFragment.onMediaScanned, passing the uri first and
 * the path second, the reverse of the callback's own argument order.
 */
package com.talrivel.translator.ui.photograph;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class PhotographMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public PhotographMediaScanListener() {
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        PhotographFragment.onMediaScanned(uri, path);
    }
}
