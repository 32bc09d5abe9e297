/*
 * Wraps a click listener so that a click on the same view less than 1500 ms after the last
 * accepted one is dropped and logged, or passed through when dropClicks is false. The time of the
 * last accepted click is kept as a tag on the view, keyed by the view's own id.
 */
package quicklogin.ui;

import android.view.View;

import com.netease.nis.basesdk.Logger;

public final class DebouncedClickListener implements View.OnClickListener {

    public final View.OnClickListener delegate;
    public boolean dropClicks = true;

    public DebouncedClickListener(View.OnClickListener onClickListener) {
        this.delegate = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = 0;
        if (view.getTag(view.getId()) != null) {
            j = (Long) view.getTag(view.getId());
        }
        // Example: after a click accepted at t=0, a click at 1000 falls in the window and one at
        // 1600 is accepted. Passed-through clicks do not refresh the stored time.
        if (j == 0 || currentTimeMillis - j > 1500) {
            View.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            view.setTag(view.getId(), Long.valueOf(currentTimeMillis));
        } else if (this.dropClicks) {
            Logger.d("本次点击丢弃");
        } else {
            View.OnClickListener onClickListener2 = this.delegate;
            if (onClickListener2 != null) {
                onClickListener2.onClick(view);
            }
        }
    }
}
