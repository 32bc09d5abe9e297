/*
 * Handles a click on one row of the word list by handing that row's word item, together with the
 * clicked view, to the word adapter's listener.
 */
package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.bean.TakingWorKBean;
import com.talrivel.translator.ui.camera.EnWordClickListener;

public final class ENWordClickListener implements View.OnClickListener {
    public final ENWordAdapter adapter;
    /**
     * Row index captured when the listener is built; onClick reads the item at this index rather
     * than asking the RecyclerView for the view's current position.
     */
    public final int position;

    public ENWordClickListener(ENWordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        if (this.adapter.recyclerView != null) {
            // The listener must be an EnWordClickListener, since it is cast to that class below;
            // any other implementation throws ClassCastException.
            ENWordAdapter.OnWordClickListener listener = this.adapter.listener;
            if (listener != null) {
                TakingWorKBean.ListBean listBean = this.adapter.items.get(this.position);
                ((EnWordClickListener) listener).onItemClick(view, listBean);
            }
        }
    }
}
