/*
 * Creates one process-wide wrapper around the "spUtils" preference file on the first getInstance,
 * from the application Utils.getApp() returns. Every write goes through putString or putBoolean,
 * which store asynchronously with apply(); put and saveData only forward to them.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.frame.utils.Utils;

/**
 * The app's key-value store: one SharedPreferences file ("spUtils", the same file the SPUtils
 * helpers read), shared by every screen. Missing strings read as "".
 */
public final class AppPreferences {
    /**
     * Static, so it outlives screens; the tests clear it by reflection to get a fresh store.
     */
    private static AppPreferences instance;
    public final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(Utils.getApp());
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Same as putString; kept as an overload beside the boolean one.
     */
    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void saveData(String key, String value) {
        putString(key, value);
    }
}
