// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (not on Maven Central; no ad service here): the SDK's file helpers that app/crash/CrashDirectory calls under their shrunk names.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class bh_2 {
    private bh_2() {
    }

    /** The app's external files directory, or null when there is no external storage. */
    public static File do__6(Context context) {
        return context.getExternalFilesDir(null);
    }

    /** The directory at path, created if missing; null when it cannot be made. mode is unused. */
    public static File do__8(Context context, String path, int mode) {
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
