package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.bean.SubsetBean;

/**
 * Hands a tapped record, its position and the view to the adapter's delete listener when one is
 * set. No RecyclerView check is made here.
 */
public final class RecordItemClickListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final int position;

    public RecordItemClickListener(RecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordAdapter recordAdapter = this.adapter;
        RecordAdapter.RecordItemListener deleteListener = recordAdapter.onItemDeleteListener;
        if (deleteListener != null) {
            // The captured position must still index records when the tap arrives.
            SubsetBean bean = recordAdapter.records.get(this.position);
            deleteListener.onItemDelete(view, this.position, bean);
        }
    }
}
