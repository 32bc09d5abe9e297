// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): translates through the Azure translate path (<base>/translate?api-version=3.0) of the server named by the system property translator.baseUrl.
package com.microsoft.cognitiveservices.speech.translation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendTranslator {
    /** The Azure translator host the code names, used when translator.baseUrl is not set. */
    private static final String DEFAULT_BASE_URL = "https://api.translator.azure.cn";

    private BackendTranslator() {
    }

    /** The text in each target language; a target in the source's own language keeps the text, a failed one is left out. */
    static Map<String, String> translate(String text, String from, List<String> targets, SpeechTranslationConfig config) {
        Map<String, String> translations = new LinkedHashMap<>();
        for (String to : targets) {
            if (primary(to).equalsIgnoreCase(primary(from))) {
                translations.put(to, text);
                continue;
            }
            try {
                translations.put(to, request(text, from, to, config));
            } catch (Exception ignored) {
                // no translation for this target
            }
        }
        return translations;
    }

    private static String primary(String language) {
        int dash = language.indexOf('-');
        return dash < 0 ? language : language.substring(0, dash);
    }

    private static String request(String text, String from, String to, SpeechTranslationConfig config) throws Exception {
        String base = System.getProperty("translator.baseUrl", DEFAULT_BASE_URL).replaceAll("/+$", "");
        URL url = new URL(base + "/translate?api-version=3.0&from=" + URLEncoder.encode(from, "UTF-8")
                + "&to=" + URLEncoder.encode(to, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (config.subscriptionKey != null) connection.setRequestProperty("Ocp-Apim-Subscription-Key", config.subscriptionKey);
            if (config.region != null) connection.setRequestProperty("Ocp-Apim-Subscription-Region", config.region);
            String body = new JSONArray().put(new JSONObject().put("Text", text)).toString();
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("translate answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            }
            return new JSONArray(bytes.toString("UTF-8")).getJSONObject(0)
                    .getJSONArray("translations").getJSONObject(0).getString("text");
        } finally {
            connection.disconnect();
        }
    }
}
