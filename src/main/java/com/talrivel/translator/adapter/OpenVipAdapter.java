/*
 * Inflates open_vip_item rows for a RecyclerView and caches five views of each row in a holder.
 * Attach and detach only forward to the base class.
 */
package com.talrivel.translator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;

public class OpenVipAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    @Override
    public void onClick(View view) {

    }

    /**
     * Holder caching the choice layout and the four text views from open_vip_item. Its fields are
     * private, so only code inside OpenVipAdapter can read them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout chooseLayout;
        private final TextView chooseText;
        private final TextView timesText;
        private final TextView valueText;
        private final TextView openVipText;

        public MyViewHolder(View view) {
            super(view);
            chooseLayout = view.findViewById(R.id.chooseLayout);
            chooseText = view.findViewById(R.id.chooseText);
            timesText = view.findViewById(R.id.timesText);
            valueText = view.findViewById(R.id.valueText);
            openVipText = view.findViewById(R.id.openVipText);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // this adapter holds no item data
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the root's layout params; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_vip_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // this adapter holds no item data
        throw null;
    }

    /**
     * Only forwards to the base class; unlike the other adapters here, it keeps no reference to
     * the RecyclerView.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
