// Stand-in for the crash-report SDK's internals (not on Maven Central): the SDK's application
// context and its shared upload settings, which app/crash2 refreshes before each report.
package v3;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;
    public static final Config config = new Config();

    private AppContextHolder() {
    }

    /** Upload settings; refresh() re-reads them (here: whether a network is present). */
    public static final class Config {
        public volatile boolean networkAvailable = true;

        public void refresh() {
            Context ctx = context;
            if (ctx == null) return;
            android.net.ConnectivityManager cm =
                    (android.net.ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            networkAvailable = info != null && info.isConnected();
        }
    }
}
