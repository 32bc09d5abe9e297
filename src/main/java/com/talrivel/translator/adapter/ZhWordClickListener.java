/*
 * Shows a Chinese word row's progress bar on tap, then hands the view and the item at the stored
 * position to the adapter's ZHWordClickListener.
 */
package com.talrivel.translator.adapter;

import android.view.View;

public final class ZhWordClickListener implements View.OnClickListener {
    public final ZHWordAdapter adapter;
    public final ZHWordAdapter.MyViewHolder holder;
    public final int position;

    public ZhWordClickListener(ZHWordAdapter adapter, ZHWordAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The progress bar appears before the checks below, so it is shown even when no listener
        // receives the tap.
        this.holder.progressBar.setVisibility(0);
        ZHWordAdapter zHWordAdapter = this.adapter;
        if (zHWordAdapter.recyclerView != null) {
            ZHWordAdapter.ZHWordClickListener zHWordClickListener = zHWordAdapter.listener;
            // A listener is needed as well as an attached RecyclerView. The item lookup assumes
            // the position is still within items.
            if (zHWordClickListener != null) {
                zHWordClickListener.onItemClick(view, zHWordAdapter.items.get(this.position));
            }
        }
    }
}
