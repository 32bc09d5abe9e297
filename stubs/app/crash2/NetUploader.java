// Stand-in for the crash-report SDK's internals (not on Maven Central): posts one JSON report and
// answers with code 0 on HTTP 200, otherwise the HTTP status (or -1 when the request failed).
package app.crash2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class NetUploader {
    private NetUploader() {
    }

    public static final class Result {
        public final int code;

        Result(int code) {
            this.code = code;
        }
    }

    /** json selects the JSON content type; otherwise the body goes as plain text. */
    public static Result upload(String url, String body, boolean json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", json ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                return new Result(status == HttpURLConnection.HTTP_OK ? 0 : status);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return new Result(-1);
        }
    }
}
