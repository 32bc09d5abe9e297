// Stand-in for the crash-report SDK's internals (not on Maven Central): runs queued SDK tasks on
// a handler once started.
package s2;

import android.os.Handler;

import java.util.ArrayDeque;

public final class HandlerPoster {
    private static final ArrayDeque<Runnable> QUEUE = new ArrayDeque<>();
    private final Handler handler;

    public HandlerPoster(Handler handler) {
        this.handler = handler;
    }

    /** Queues task for the next start(). */
    public static void enqueue(Runnable task) {
        synchronized (QUEUE) {
            QUEUE.add(task);
        }
    }

    /** Posts every queued task to the handler. */
    public void start() {
        synchronized (QUEUE) {
            while (!QUEUE.isEmpty()) {
                handler.post(QUEUE.poll());
            }
        }
    }
}
