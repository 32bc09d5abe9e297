/*
 * Puts one InputAdapter row's translated text on the clipboard under the label "Label" and then
 * shows the adapter's transient dialog as feedback.
 */
package com.talrivel.translator.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.talrivel.translator.bean.RealTimeBean;

public final class InputCopyClickListener2 implements View.OnClickListener {
    public final InputAdapter adapter;
    public final int position;

    public InputCopyClickListener2(InputAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InputAdapter inputAdapter = this.adapter;
        ((ClipboardManager) inputAdapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", ((RealTimeBean) inputAdapter.items.get(this.position)).getAfterText()));
        // The dialog comes after setPrimaryClip, so it is only shown once the copy has gone
        // through without an exception.
        inputAdapter.showTransientDialog();
    }
}
