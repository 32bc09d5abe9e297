/*
 * Click handler for the retry button that forwards each click to a() on the owning EmptyView's
 * callback, the same call the container handler makes.
 */
package emptyview;

import android.view.View;

public final class EmptyReloadClickListener implements View.OnClickListener {

    public final EmptyView holder;

    public EmptyReloadClickListener(EmptyView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.callback.a();
    }
}
