/*
 * Reads aloud the translated text of one SpeechToTextAdapter message through TextSpeaker when its
 * row is tapped.
 */
package com.talrivel.translator.adapter;

import android.app.Activity;
import android.view.View;

import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.utils.TextSpeaker;

public final class SpeechTextClickListener implements View.OnClickListener {
    public final SpeechToTextAdapter adapter;
    public final int position;

    public SpeechTextClickListener(SpeechToTextAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's context is cast to Activity, so the adapter must be built with an
        // Activity. The stored position must also still index messages.
        SpeechToTextAdapter speechToTextAdapter = this.adapter;
        TextSpeaker.speak((Activity) speechToTextAdapter.context, ((RealTimeBean) speechToTextAdapter.messages.get(this.position)).getAfterText());
    }
}
