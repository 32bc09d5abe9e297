/*
 * Wraps KeyboardUtils.showSoftInput for one view as a Runnable, so the call can be posted or run
 * later.
 */
package popup;

import android.view.View;

public final class ShowSoftInputRunnable implements Runnable {
    public final View view;

    public ShowSoftInputRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        KeyboardUtils.showSoftInput(this.view);
    }
}
