// Stand-in for the Youdao OCR translate SDK (not on Maven Central; its service is not available here): posts the picture to the app backend's photo translation (lang/imgv3, part "img", query from/to) at the system property translator.baseUrl and answers on the main thread.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class OcrTranslate {
    /** The app's own backend, used when translator.baseUrl is not set. */
    private static final String DEFAULT_BASE_URL = "https://translate-api.example";
    private final OcrTranslateParameters parameters;

    private OcrTranslate(OcrTranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters parameters) {
        return new OcrTranslate(parameters);
    }

    /** input is the picture as Base64 text. */
    public void lookup(String input, String requestId, OcrTranslateListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (input == null || input.isEmpty() || parameters.from == null || parameters.to == null) {
            main.post(() -> listener.onError(SpeechTranslateHelper.TranslateErrorCode.INPUT_PARAM_ILLEGAL, requestId));
            return;
        }
        new Thread(() -> {
            String image;
            try {
                image = translate(Base64.decode(input, Base64.DEFAULT));
            } catch (Exception e) {
                main.post(() -> listener.onError(SpeechTranslateHelper.TranslateErrorCode.HTTP_REQUEST_ERROR, requestId));
                return;
            }
            if (image == null || image.isEmpty()) {
                main.post(() -> listener.onError(SpeechTranslateHelper.TranslateErrorCode.SERVER_ERROR, requestId));
            } else {
                main.post(() -> listener.onResult(new OCRTranslateResult(image), input, requestId));
            }
        }, "ocr-translate").start();
    }

    private String translate(byte[] picture) throws Exception {
        String base = System.getProperty("translator.baseUrl", DEFAULT_BASE_URL).replaceAll("/+$", "");
        URL url = new URL(base + "/lang/imgv3?from=" + URLEncoder.encode(parameters.from, "UTF-8")
                + "&to=" + URLEncoder.encode(parameters.to, "UTF-8"));
        String boundary = "----ocr" + UUID.randomUUID();
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(parameters.timeout);
            connection.setReadTimeout(parameters.timeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"img\"; filename=\"img.jpg\"\r\n"
                        + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(picture);
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            JSONObject body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                body = new JSONObject(bytes.toString("UTF-8"));
            }
            JSONObject data = body.optInt("code") == 200 ? body.optJSONObject("data") : null;
            return data != null ? data.optString("image", null) : null;
        } finally {
            connection.disconnect();
        }
    }
}
