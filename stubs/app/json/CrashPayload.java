// Stand-in for the crash-report SDK's internals (not on Maven Central): one saved crash report
// read back from disk.
package app.json;

import org.json.JSONObject;

public final class CrashPayload {
    public String url;
    public JSONObject body;
    public boolean encrypt;
}
