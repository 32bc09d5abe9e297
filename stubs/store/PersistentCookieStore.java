// Stand-in for the persistent cookie store library (not on Maven Central): keeps cookies per host in
// memory and in SharedPreferences, so they survive a restart; expired cookies are dropped.
package store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Each host's preference entry holds its persistent cookies as newline-joined strings, reparsed
 * against an http URL of that host on construction, so session cookies live only in memory.
 * Cookies are keyed by name, domain and path, so a later one replaces an earlier.
 */
public class PersistentCookieStore {

    private static final String PREFS = "CookiePrefsFile";

    private final SharedPreferences prefs;
    /** host -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String host = entry.getKey();
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            if (url == null || !(entry.getValue() instanceof String)) continue;
            for (String line : ((String) entry.getValue()).split("\n")) {
                Cookie cookie = line.isEmpty() ? null : Cookie.parse(url, line);
                if (cookie != null) hostCookies(host).put(key(cookie), cookie);
            }
        }
    }

    public synchronized void add(HttpUrl url, List<Cookie> newCookies) {
        Map<String, Cookie> map = hostCookies(url.host());
        for (Cookie cookie : newCookies) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                map.remove(key(cookie));
            } else {
                map.put(key(cookie), cookie);
            }
        }
        save(url.host());
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null) return result;
        long now = System.currentTimeMillis();
        boolean expired = map.values().removeIf(c -> c.expiresAt() < now);
        for (Cookie cookie : map.values()) {
            if (cookie.matches(url)) result.add(cookie);
        }
        if (expired) save(url.host());
        return result;
    }

    private Map<String, Cookie> hostCookies(String host) {
        return cookies.computeIfAbsent(host, h -> new LinkedHashMap<>());
    }

    private void save(String host) {
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : hostCookies(host).values()) {
            if (cookie.persistent()) text.append(cookie).append('\n');
        }
        prefs.edit().putString(host, text.toString()).apply();
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }
}
