package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.bean.SubsetBean;
import com.talrivel.translator.ui.record.RecordFragment;

/**
 * Hands a tapped record, its position and the view to RecordFragment when an action listener is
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
        RecordAdapter.OnRecordActionListener onRecordActionListener = recordAdapter.actionListener;
        if (onRecordActionListener != null) {
            // The captured position must still index records when the tap arrives.
            SubsetBean bean = recordAdapter.records.get(this.position);
            // the listener instance wraps the owning fragment
            RecordFragment.onRecordItemClick((RecordFragment) ((androidx.camera.core.impl.c_2) onRecordActionListener).a, view, this.position, bean);
        }
    }
}
