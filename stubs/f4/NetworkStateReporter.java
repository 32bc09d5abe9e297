// Stand-in for the crash-report SDK's internals (not on Maven Central): keeps the last known
// network state for the SDK's uploads.
package f4;

import android.content.Context;

public final class NetworkStateReporter {
    public static volatile boolean available;
    public final Context context;

    public NetworkStateReporter(Context context) {
        this.context = context;
    }

    public void reportNetworkState(boolean available) {
        NetworkStateReporter.available = available;
        v3.AppContextHolder.config.networkAvailable = available;
    }
}
