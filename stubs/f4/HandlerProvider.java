// Stand-in for the crash-report SDK's internals (not on Maven Central): the SDK's worker handler.
package f4;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerProvider {
    private static Handler handler;

    private HandlerProvider() {
    }

    /** One background handler, started on first use. */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("crash-sdk");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
