package com.talrivel.translator.adapter;

import android.content.Intent;
import android.view.View;

import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.ui.ixletor.IxleTorActivity;

/**
 * Opens IxleTorActivity with the row's translated text in the "content" extra. The position
 * must still index items.
 */
public final class MainLearnClickListener2 implements View.OnClickListener {
    public final MainAdapter adapter;
    public final int position;

    public MainLearnClickListener2(MainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainAdapter mainAdapter = this.adapter;
        mainAdapter.context.startActivity(new Intent(mainAdapter.context, (Class<?>) IxleTorActivity.class).putExtra("content", ((RealTimeBean) mainAdapter.items.get(this.position)).getAfterText()));
    }
}
