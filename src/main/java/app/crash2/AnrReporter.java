/*
 * Saves a non-empty ANR report as a file in the crash directory's CrashLogJava folder, marks it
 * for direct upload, and posts it to the crash collection endpoint. The saved file is deleted only
 * when the upload returns code 0; any exception is swallowed, leaving the file on disk.
 */
package app.crash2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.crash.CrashDirectory;
import app.crash.CrashFiles;

import java.io.File;

import org.json.JSONObject;

import v3.AppContextHolder;

public final class AnrReporter {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile AnrReporter instance;
    public volatile Context context;

    public AnrReporter(@NonNull Context context) {
        this.context = context;
    }

    public final void reportAnr(JSONObject report) {
        // A null report or one with no keys is ignored.
        if (report != null && report.length() > 0) {
            try {
                AppContextHolder.config.refresh();
                Context appContext = this.context;
                File crashDir = new File(CrashDirectory.getCrashDir(appContext));
                // The file is written before the upload, and each name carries a nanoTime stamp.
                String savedPath = CrashFiles.writeCrashReport(new File(crashDir, "CrashLogJava"), String.format("anr_%s.npth", String.valueOf(System.nanoTime())), report);
                // This key is added after the file is written, so the saved copy does not contain
                // it.
                report.put("upload_scene", "direct");
                String url = "https://apmplus.volces.com/apm/collect/crash";
                // Delete the saved report only once the upload succeeded
                boolean uploaded = NetUploader.upload(url, report.toString(), true).code == 0;
                // An empty returned path means there is no file to remove.
                if (uploaded && !TextUtils.isEmpty(savedPath)) {
                    File file = new File(savedPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
