/*
 * Resolves the directory where crash files are kept: the path from bh_2.do__6 if it returns one,
 * otherwise the path from bh_2.do__8 under the app's private files folder, and the SD card root
 * when neither gives a path or any exception is thrown.
 */
package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.plugin.bh_2;

import java.io.File;

public final class CrashDirectory {
    @SuppressLint("SdCardPath")
    public static String getCrashDir(@NonNull Context context) {
        String path = null;
        try {
            if (bh_2.do__6(context) != null) {
                path = bh_2.do__6(context).getPath();
            } else {
                File file = bh_2.do__8(context, ("/data/data/" + context.getPackageName()) + "/files/", 0);
                if (file != null) {
                    path = file.getPath();
                }
            }
            // Fall back to the SD card root when no directory could be resolved
            return path != null ? path : "/sdcard/";
        } catch (Exception e) {
            e.printStackTrace();
            return "/sdcard/";
        }
    }
}
