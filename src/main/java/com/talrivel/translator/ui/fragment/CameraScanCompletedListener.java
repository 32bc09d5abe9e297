/*
 * Hands each completed media scan to CameraFragment.onMediaScanned, with the URI and path in
 * reverse of the callback's order.
 */
package com.talrivel.translator.ui.fragment;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class CameraScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String string, Uri uri) {
        CameraFragment.onMediaScanned(uri, string);
    }
}
