/*
 * Animates a loading hint in a voice row of MainAdapter by writing a space plus one loadingDots
 * entry into the holder's sourceText on every animator frame.
 */
package com.talrivel.translator.adapter;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class MainHintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainAdapter adapter;
    public final MainAdapter.VoiceViewHolder holder;

    public MainHintAnimatorListener(MainAdapter adapter, MainAdapter.VoiceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        int intValue = ((Integer) animation.getAnimatedValue()).intValue();
        TextView textView = this.holder.sourceText;
        StringBuilder sb = new StringBuilder();
        MainAdapter mainAdapter = this.adapter;
        // The animated value is taken modulo the array length, so the entries cycle. With three
        // entries, values 3 and 4 pick indexes 0 and 1. An empty array would make this throw
        // ArithmeticException.
        String str = mainAdapter.loadingDots[intValue % mainAdapter.loadingDots.length];
        sb.append(' ');
        sb.append(str);
        textView.setText(sb.toString());
    }
}
