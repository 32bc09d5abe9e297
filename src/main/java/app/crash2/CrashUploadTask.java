/*
 * Runnable that tags a JSON crash payload with upload_scene direct and posts it to the crash
 * endpoint, without saving it to disk or checking the result.
 */
package app.crash2;

import org.json.JSONException;
import org.json.JSONObject;

import v3.AppContextHolder;

public final class CrashUploadTask implements Runnable {
    public final JSONObject payload;

    public CrashUploadTask(JSONObject payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        JSONObject report = this.payload;
        AppContextHolder.config.refresh();
        try {
            report.put("upload_scene", "direct");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetUploader.upload("https://apmplus.volces.com/apm/collect/crash", report.toString(), true);
    }
}
