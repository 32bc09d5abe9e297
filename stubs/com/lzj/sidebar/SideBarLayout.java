// Stand-in for the SideBarLayout library (not on Maven Central): a vertical bar of the letters A-Z and #; touching a letter marks it and tells the listener.
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SideBarLayout extends LinearLayout {

    /** Told the letter the user touched (shrunk library name). */
    public interface a_2 {
        void a(String letter);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF2F6BFF;

    private a_2 listener;
    private TextView selected;
    /** The letter the current slide last passed over. */
    private String slideLetter;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        for (int i = 0; i < LETTERS.length(); i++) {
            String letter = String.valueOf(LETTERS.charAt(i));
            TextView view = new TextView(context);
            view.setText(letter);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            view.setTextColor(NORMAL_COLOR);
            view.setOnClickListener(v -> touch(letter));
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        }
    }

    public void setSideBarLayout(a_2 listener) {
        this.listener = listener;
    }

    /** Marks the letter the text begins with (shrunk name), without telling the listener. */
    public void a(String text) {
        selectLetter(text);
    }

    /** Marks the letter the text begins with; anything but A-Z marks #. */
    public void selectLetter(String text) {
        String letter = "#";
        if (text != null && !text.isEmpty()) {
            char first = Character.toUpperCase(text.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                letter = String.valueOf(first);
            }
        }
        mark((TextView) getChildAt(LETTERS.indexOf(letter)));
    }

    /** Clears the marked letter (shrunk name). */
    public void d() {
        reset();
    }

    /** Clears the marked letter. */
    public void reset() {
        mark(null);
    }

    private void mark(TextView view) {
        if (selected != null) {
            selected.setTextColor(NORMAL_COLOR);
            selected.setTypeface(Typeface.DEFAULT);
        }
        selected = view;
        if (view != null) {
            view.setTextColor(SELECTED_COLOR);
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private void touch(String letter) {
        mark((TextView) getChildAt(LETTERS.indexOf(letter)));
        if (listener != null) {
            listener.a(letter);
        }
    }

    /** A finger sliding along the bar goes through the letters, so the bar takes the whole gesture. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            slideLetter = null;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getHeight() > 0) {
                int index = (int) (event.getY() / getHeight() * LETTERS.length());
                String letter = String.valueOf(LETTERS.charAt(Math.max(0, Math.min(index, LETTERS.length() - 1))));
                if (!letter.equals(slideLetter)) {
                    slideLetter = letter;
                    touch(letter);
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
