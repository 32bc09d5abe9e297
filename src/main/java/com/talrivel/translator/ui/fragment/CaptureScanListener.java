/*
 * Media-scanner completion callback that passes the scanned path and the resulting Uri to
 * CameraFragment.onMediaScanned, in reversed order.
 */
package com.talrivel.translator.ui.fragment;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class CaptureScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public CaptureScanListener() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        CameraFragment.onMediaScanned(uri, path);
    }
}
