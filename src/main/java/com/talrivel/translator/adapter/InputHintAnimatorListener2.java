/*
 * Updates a right-side input row's inputText on every animator frame with a space followed by the
 * loadingDots entry chosen from the animated value.
 */
package com.talrivel.translator.adapter;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class InputHintAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final InputAdapter adapter;
    public final InputAdapter.RightViewHolder holder;

    public InputHintAnimatorListener2(InputAdapter adapter, InputAdapter.RightViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        int intValue = ((Integer) animation.getAnimatedValue()).intValue();
        TextView textView = this.holder.inputText;
        StringBuilder sb = new StringBuilder();
        InputAdapter inputAdapter = this.adapter;
        // The animated value is reduced modulo the array length, so the entries cycle in order.
        // For example, with four entries the value 6 selects index 2.
        String str = inputAdapter.loadingDots[intValue % inputAdapter.loadingDots.length];
        sb.append(' ');
        sb.append(str);
        textView.setText(sb.toString());
    }
}
