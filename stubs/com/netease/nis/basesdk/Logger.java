// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): the SDK's log helper, writing to logcat.
package com.netease.nis.basesdk;

import android.util.Log;

public final class Logger {
    private static final String TAG = "QuickLogin";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
