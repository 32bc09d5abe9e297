// Stand-in for the UMeng share SDK (not on Maven Central; no share service here): an image (here a drawable resource) attached to a share.
package com.umeng.socialize.media;

import android.content.Context;

public final class UMImage {
    final Context context;
    final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
