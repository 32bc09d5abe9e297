/*
 * Stops voice on a right-side input row. It makes the status icon invisible, clears the item's
 * voice status and then passes the view, position and item to the adapter's callback.
 */
package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.bean.RealTimeBean;

public final class InputVoiceStopClickListener2 implements View.OnClickListener {
    public final InputAdapter adapter;
    public final InputAdapter.RightViewHolder holder;
    public final int position;

    public InputVoiceStopClickListener2(InputAdapter adapter, InputAdapter.RightViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.statusIcon.setVisibility(4);
        InputAdapter inputAdapter = this.adapter;
        ((RealTimeBean) inputAdapter.items.get(this.position)).setVoiceStatus(false);
        // When the adapter has no RecyclerView or no callback, the local changes above still
        // happen, but nobody is told.
        if (inputAdapter.recyclerView != null && inputAdapter.callback != null) {
            int i2 = this.position;
            inputAdapter.callback.onItemClick(view, i2, (RealTimeBean) inputAdapter.items.get(i2));
        }
    }
}
