/*
 * Animates a loading hint on a left-side input row. On each animator frame it picks one string
 * from the adapter's loadingDots and writes it, after a leading space, into the holder's
 * inputText.
 */
package com.talrivel.translator.adapter;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class InputHintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final InputAdapter adapter;
    public final InputAdapter.LeftViewHolder holder;

    public InputHintAnimatorListener(InputAdapter adapter, InputAdapter.LeftViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        int intValue = ((Integer) animation.getAnimatedValue()).intValue();
        TextView textView = this.holder.inputText;
        StringBuilder sb = new StringBuilder();
        InputAdapter inputAdapter = this.adapter;
        // The modulo lets the animated int run past the array. With three entries, values 0 to 5
        // give indexes 0, 1, 2, 0, 1, 2. An empty loadingDots array makes the modulo throw
        // ArithmeticException.
        String str = inputAdapter.loadingDots[intValue % inputAdapter.loadingDots.length];
        sb.append(' ');
        sb.append(str);
        textView.setText(sb.toString());
    }
}
