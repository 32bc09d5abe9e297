// Stand-in for a utility library's settings object (not identifiable, not on Maven Central; the
// caller had it under a shrunk name) that app/util/settings/UtilsSettings holds; only the default
// settings are used.
package utilsconfig;

public final class UtilsConfig {
    public static final UtilsConfig DEFAULT = new UtilsConfig();
}
