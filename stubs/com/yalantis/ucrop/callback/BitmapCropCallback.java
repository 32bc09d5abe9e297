// Stand-in for the uCrop library (not on Maven Central): told when a crop has been written or has failed.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {

    /** The cropped picture is in resultUri; offsets are where the crop starts in the loaded picture. */
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
