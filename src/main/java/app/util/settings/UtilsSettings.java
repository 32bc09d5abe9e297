/*
 * Holds the Gson exclusion policy, log level and utils config, each mutable field starting at its
 * DEFAULT.
 */
package app.util.settings;

import com.google.gson.internal.Excluder;

import utilsconfig.UtilsConfig;

public final class UtilsSettings {

    public Excluder gsonPolicy = Excluder.DEFAULT;
    public log.LogLevel logLevel = log.LogLevel.DEFAULT;
    public UtilsConfig utilsConfig = UtilsConfig.DEFAULT;
}
