/*
 * Ends the voice state of a left-side input row on tap. It hides the holder's status icon, sets
 * the item's voice status to false, then reports the view, position and item to the adapter's
 * callback.
 */
package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.bean.RealTimeBean;

public final class InputVoiceStopClickListener implements View.OnClickListener {
    public final InputAdapter adapter;
    public final InputAdapter.LeftViewHolder holder;
    public final int position;

    public InputVoiceStopClickListener(InputAdapter adapter, InputAdapter.LeftViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 4 is View.INVISIBLE, so the icon keeps its layout space and the row does not reflow.
        this.holder.statusIcon.setVisibility(4);
        InputAdapter inputAdapter = this.adapter;
        ((RealTimeBean) inputAdapter.items.get(this.position)).setVoiceStatus(false);
        // The callback only runs while the adapter is attached and has a callback. The icon and
        // the item state change either way.
        if (inputAdapter.recyclerView != null && inputAdapter.callback != null) {
            int i2 = this.position;
            inputAdapter.callback.onItemClick(view, i2, (RealTimeBean) inputAdapter.items.get(i2));
        }
    }
}
