/*
 * On tap, writes the translated text of the MainAdapter item at the stored position to the
 * clipboard and then calls showTipDialog.
 */
package com.talrivel.translator.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.talrivel.translator.bean.RealTimeBean;

public final class MainCopyClickListener2 implements View.OnClickListener {
    public final MainAdapter adapter;
    public final int position;

    public MainCopyClickListener2(MainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is the one captured when the listener was made, so the list must not have
        // shrunk below it by the time of the tap.
        MainAdapter mainAdapter = this.adapter;
        ((ClipboardManager) mainAdapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", ((RealTimeBean) mainAdapter.items.get(this.position)).getAfterText()));
        mainAdapter.showTipDialog();
    }
}
