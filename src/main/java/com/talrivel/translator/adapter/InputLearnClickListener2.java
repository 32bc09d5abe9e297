package com.talrivel.translator.adapter;

import android.content.Intent;
import android.view.View;

import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.ui.ixletor.IxleTorActivity;

/**
 * Opens IxleTorActivity with the row's translated text in the "content" extra. The position
 * must still index items when tapped.
 */
public final class InputLearnClickListener2 implements View.OnClickListener {
    public final InputAdapter adapter;
    public final int position;

    public InputLearnClickListener2(InputAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InputAdapter inputAdapter = this.adapter;
        inputAdapter.context.startActivity(new Intent(inputAdapter.context, (Class<?>) IxleTorActivity.class).putExtra("content", ((RealTimeBean) inputAdapter.items.get(this.position)).getAfterText()));
    }
}
