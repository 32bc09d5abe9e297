package com.talrivel.translator.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.bean.SubsetBean;

/**
 * Hands a tapped record, its position and the view to the adapter's delete listener when one is
 * set. Taps made while the holder has no adapter position are ignored.
 */
public final class RecordItemClickListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public RecordItemClickListener(RecordAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordAdapter recordAdapter = this.adapter;
        RecordAdapter.RecordItemListener deleteListener = recordAdapter.onItemDeleteListener;
        if (deleteListener != null) {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SubsetBean bean = recordAdapter.records.get(position);
            deleteListener.onItemDelete(view, position, bean);
        }
    }
}
