/*
 * ACTION_DOWN resets tracking and starts a vertical nested scroll, each ACTION_MOVE offers its
 * step to the parent before and after the page scrolls, and ACTION_UP or ACTION_CANCEL stops it.
 * nestedOffsetY sums what the parent took during the gesture, and every event reaches WebView
 * shifted by it.
 */
package com.talrivel.translator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView that takes part in nested scrolling: vertical drags are offered to the scrolling parent
 * first, and what the page does not consume is passed on to it.
 */
public class NestedScrollWebView extends WebView {
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private int lastY;
    private int nestedOffsetY;

    public NestedScrollWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                nestedOffsetY = 0;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves up: lastY 300 and y 280 give dy 20, a scroll
                // further into the page.
                int dy = lastY - y;
                lastY = y;
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1];
                    // The view itself moved on screen by offset[1], so the baseline moves with it;
                    // otherwise that shift would count as finger travel on the next move.
                    lastY -= offset[1];
                    nestedOffsetY += consumed[1] + offset[1];
                }
                int oldScrollY = getScrollY();
                boolean handled = superTouchShifted(event);
                int scrolled = getScrollY() - oldScrollY;
                // Only what the page really scrolled counts as consumed: with dy 5 and the page
                // already at its end, scrolled is 0 and all 5 pixels go to the parent.
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset);
                lastY -= offset[1];
                nestedOffsetY += offset[1];
                // Returning here keeps the move from reaching WebView a second time below.
                return handled;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
        }
        return superTouchShifted(event);
    }

    private boolean superTouchShifted(MotionEvent event) {
        MotionEvent shifted = MotionEvent.obtain(event);
        shifted.offsetLocation(0, nestedOffsetY);
        boolean handled = super.onTouchEvent(shifted);
        shifted.recycle();
        return handled;
    }
}
