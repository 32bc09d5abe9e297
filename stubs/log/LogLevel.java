// Stand-in for a utility library's log level (not identifiable, not on Maven Central) that
// app/util/settings/UtilsSettings holds; only the default level is used.
package log;

public enum LogLevel {
    DEFAULT
}
