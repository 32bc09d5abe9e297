/*
 * Works out whether the active network is available, passes that flag to a NetworkStateReporter,
 * and then starts a HandlerPoster on the shared handler.
 */
package app.crash2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import f4.HandlerProvider;
import f4.NetworkStateReporter;

import s2.HandlerPoster;

import v3.AppContextHolder;

public final class NetworkCheckTask implements Runnable {
    public final Context context;

    public NetworkCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Context appContext = this.context;
        try {
            NetworkStateReporter reporter = new NetworkStateReporter(appContext);
            boolean available;
            try {
                // A missing service, no active network, or any exception here counts as
                // unavailable.
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
                } else {
                    available = false;
                }
            } catch (Exception e) {
                available = false;
            }
            reporter.reportNetworkState(available);
        } catch (Throwable t) {
            // Errors from building the reporter or from reporting are caught here, so the task
            // does not throw.
            Context holderContext = AppContextHolder.context;
        } finally {
            // Because this is in finally, the poster is started on every path, including after a
            // caught failure.
            new HandlerPoster(HandlerProvider.getHandler()).start();
        }
    }
}
