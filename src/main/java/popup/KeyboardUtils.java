/*
 * Static helpers to hide the soft keyboard for an activity's window and to show it for a view,
 * plus the callback type that KeyboardLayoutListener reports changes through.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

/**
 * 软键盘显示与隐藏
 */
public final class KeyboardUtils {
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View rootView = activity.getWindow().getDecorView().getRootView();
        try {
            InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Uses the decor root's window token; HIDE_NOT_ALWAYS does not hide a keyboard
                // that was forced open, and any exception is only printed.
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show the soft input.
     *
     * @param view The view which would like to receive soft keyboard input.
     */
    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // An unfocused view first requests focus, using the touch variant in touch mode, and the
        // keyboard then targets whichever descendant actually took focus.
        if (!view.hasFocus()) {
            HashMap ignoredViews = WindowUtils.ignoredViews;
            if (view.isInTouchMode()) {
                view.requestFocusFromTouch();
            } else {
                view.requestFocus();
            }
            View focusView = view.findFocus();
            if (focusView != null) {
                view = focusView;
            }
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface KeyboardListener {
        void onKeyboardChange(Rect keyboardBounds, boolean visible);
    }
}
