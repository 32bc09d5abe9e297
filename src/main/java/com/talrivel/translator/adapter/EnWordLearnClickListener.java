/*
 * Reports a tap on a word-learning row to the adapter's EnWordClickListener with the tapped view
 * and the item at the stored position.
 */
package com.talrivel.translator.adapter;

import android.view.View;

public final class EnWordLearnClickListener implements View.OnClickListener {
    public final EnWordLearnAdapter adapter;
    public final int position;

    public EnWordLearnClickListener(EnWordLearnAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EnWordLearnAdapter enWordLearnAdapter = this.adapter;
        // The tap is dropped silently while the adapter is detached from its RecyclerView or has
        // no listener. Otherwise items must still contain the position.
        if (enWordLearnAdapter.recyclerView != null) {
            EnWordLearnAdapter.EnWordClickListener onItemClickListener = enWordLearnAdapter.listener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, enWordLearnAdapter.items.get(this.position));
            }
        }
    }
}
