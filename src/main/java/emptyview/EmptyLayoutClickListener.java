/*
 * Click handler for the empty-state container that forwards every click to a() on the owning
 * EmptyView's callback.
 */
package emptyview;

import android.view.View;

public final class EmptyLayoutClickListener implements View.OnClickListener {
    public final EmptyView holder;

    public EmptyLayoutClickListener(EmptyView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.callback.a();
    }
}
