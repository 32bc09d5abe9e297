/*
 * Builds the JSON body of an event report: device and user ids read from the cache, the app
 * channel, the fixed OS name, and the caller's type, title and mode.
 */
package event;

import com.google.gson.Gson;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.utils.AppUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON body of an event/save report: who (udid, userId, channel), the event type, its title and
 * its mode.
 */
public final class EventParams {

    private EventParams() {
    }

    public static RequestBody create(int type, String title, String mode) {
        // LinkedHashMap keeps insertion order, so the JSON fields come out in this order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("udid", CacheStoreKt.getAndroidId());
        params.put("userId", CacheStoreKt.getUserId());
        params.put("channel", AppUtil.INSTANCE.getChannel());
        params.put("sysOs", "android");
        params.put("type", type);
        params.put("title", title);
        params.put("mode", mode);
        // With Gson's defaults a null title or mode leaves that field out.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
    }
}
