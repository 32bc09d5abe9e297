/*
 * Forwards a tap on an English word row to the adapter's EnWordClickListener. It passes the tapped
 * view and the item at the position captured when this listener was created.
 */
package com.talrivel.translator.adapter;

import android.view.View;

public final class EnWordItemClickListener implements View.OnClickListener {
    public final EnWordLearnAdapter adapter;
    public final int position;

    public EnWordItemClickListener(EnWordLearnAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EnWordLearnAdapter enWordLearnAdapter = this.adapter;
        // Nothing is reported unless the adapter is attached to a RecyclerView and has a listener
        // set. The position must still index items at tap time.
        if (enWordLearnAdapter.recyclerView != null) {
            EnWordLearnAdapter.EnWordClickListener onItemClickListener = enWordLearnAdapter.listener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, enWordLearnAdapter.items.get(this.position));
            }
        }
    }
}
