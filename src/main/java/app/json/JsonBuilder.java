/*
 * Wraps a JSONObject, exposed as json, and fills it through put, which swallows every exception.
 */
package app.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class JsonBuilder {
    public final JSONObject json;

    public JsonBuilder() {
        this.json = new JSONObject();
    }

    public final void put(@NonNull String key, @Nullable Object value) {
        try {
            this.json.put(key, value);
        } catch (Exception e) {
            // a value that cannot be stored is left out
        }
    }

    /**
     * Keeps the given object itself, so puts land in the caller's instance.
     */
    public JsonBuilder(JSONObject json) {
        this.json = json;
    }
}
