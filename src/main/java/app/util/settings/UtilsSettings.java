package app.util.settings;

import com.blankj.utilcode.util.c_2;
import com.google.gson.internal.b;

/**
 * Each field starts from a predefined default and can be reassigned.
 */
public final class UtilsSettings {

    public b gsonPolicy = b.a;
    public log.LogLevel logLevel = log.LogLevel.DEFAULT;
    public c_2 utilsConfig = c_2.f;
}
