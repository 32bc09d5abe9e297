/*
 * Passes a tapped word row of ENWordAdapter to the adapter's listener with the view and the
 * TakingWorKBean.ListBean item at the stored position.
 */
package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.bean.TakingWorKBean;
import com.talrivel.translator.ui.camera.EnWordClickListener;

public final class WordItemClickListener implements View.OnClickListener {
    public final ENWordAdapter adapter;
    public final int position;

    public WordItemClickListener(ENWordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ENWordAdapter eNWordAdapter = this.adapter;
        // Taps are ignored while the adapter is detached from its RecyclerView or has no listener.
        if (eNWordAdapter.recyclerView != null) {
            ENWordAdapter.OnWordClickListener onWordClickListener = eNWordAdapter.listener;
            if (onWordClickListener != null) {
                // The listener is then cast to EnWordClickListener before its onItemClick is
                // called, so the adapter's listener must be of that type.
                TakingWorKBean.ListBean bean = eNWordAdapter.items.get(this.position);
                ((EnWordClickListener) onWordClickListener).onItemClick(view, bean);
            }
        }
    }
}
