/*
 * Media-scanner completion callback that passes the Uri and the path to
 * CameraFragment.onMediaScanned.
 */
package com.talrivel.translator.ui.fragment;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class UiScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public UiScanListener() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        CameraFragment.onMediaScanned(uri, path);
    }
}
