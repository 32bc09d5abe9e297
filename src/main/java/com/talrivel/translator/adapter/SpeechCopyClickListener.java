/*
 * Copies the recognized text of one speech message to the system clipboard under the label
 * "Label", then shows a toast saying it was copied.
 */
package com.talrivel.translator.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import toast.ToastUtils2;

public final class SpeechCopyClickListener implements View.OnClickListener {
    public final SpeechToTextAdapter adapter;
    public final int position;

    public SpeechCopyClickListener(SpeechToTextAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        SpeechToTextAdapter adapter = this.adapter;
        // The string "clipboard" is the value of Context.CLIPBOARD_SERVICE, so this returns the
        // ClipboardManager.
        ClipboardManager cm = (ClipboardManager) adapter.context.getSystemService("clipboard");
        String str = "Label";
        ClipData mClipData = ClipData.newPlainText(str, adapter.messages.get(this.position).getAfterText());
        //将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils2.show("已复制到粘贴板");
    }
}
