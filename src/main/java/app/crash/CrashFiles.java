/*
 * Reads and writes small text files for crash reporting. writeCrashReport wraps a report body in a
 * JSON envelope and saves it, and parseCrashReport reads such a file back into a CrashPayload.
 * appendCrashHistory adds timestamped lines to a crash_history file in the directory chosen by
 * CrashDirectory. Every write goes through writeFile, which skips empty content and creates parent
 * folders first.
 */
package app.crash;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.io.IoUtils;
import app.json.CrashPayload;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashFiles {
    public static String readFile(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            // readLine strips line terminators and lines are joined with no separator, so a file
            // holding "a\nb" comes back as "ab"; JSON still parses because whitespace between
            // tokens is insignificant.
            for (String line = br.readLine(); line != null; line = br.readLine()) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            IoUtils.closeQuietly(br);
        }
    }

    /**
     * JSON and IO failures are only printed, so the absolute path is returned even when nothing
     * was written.
     */
    public static String writeCrashReport(File dir, String filename, JSONObject reportBody) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, filename);
        JSONObject json = new JSONObject();
        try {
            json.put("url", "https://apmplus.volces.com/apm/collect/crash");
            json.put("body", reportBody);
            json.put("dump_file", "");
            json.put("encrypt", true);
            // append is false, so an existing file with the same name is replaced.
            writeFile(file, json.toString(), false);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    public static void appendCrashHistory(Context context, String event, String detail) {
        try {
            StringBuilder sb = new StringBuilder();
            // Each entry is one line of the form "<millis> <event> <detail>", with a null detail
            // written as the text "null", e.g. "12345 crash null".
            sb.append(System.currentTimeMillis()).append(" ").append(event).append(" ").append(detail == null ? "null" : detail).append("\n");
            writeFile(new File(CrashDirectory.getCrashDir(context), "crash_history"), sb.toString(), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeFile(@NonNull File file, @NonNull String content, boolean append) throws IOException {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Parent folders are created before the stream opens, so a missing crash folder does not
        // make the open fail.
        file.getParentFile().mkdirs();
        OutputStream os = null;
        try {
            os = new FileOutputStream(file, append);
            os.write(content.getBytes());
            os.flush();
        } catch (Throwable th) {
            IoUtils.closeQuietly(os);
            throw th;
        }
        IoUtils.closeQuietly(os);
    }

    public static CrashPayload parseCrashReport(String path) {
        try {
            // A null or empty path makes readFile return null, which JSONObject rejects; this,
            // like any read or parse error, is caught and turned into a null result.
            String content = readFile(path);
            JSONObject json = new JSONObject(content);
            CrashPayload crash = new CrashPayload();
            crash.url = json.optString("url");
            crash.body = json.optJSONObject("body");
            json.optString("dump_file");
            // A missing or non-boolean encrypt value yields false.
            crash.encrypt = json.optBoolean("encrypt", false);
            return crash;
        } catch (Throwable th) {
            return null;
        }
    }
}
