/*
 * Detects the soft keyboard on each global layout pass by comparing the window's visible frame
 * with the bounds of the content area. The content bounds are measured once, from the ancestor of
 * android.R.id.content just below the target view, and reused while they are non-empty. The strip
 * between the visible bottom and that content bottom is treated as the keyboard. The listener is
 * told only when visibility or the strip's height changes.
 */
package popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import razerdp.basepopup.BasePopupSDK;

/**
 * OnGlobalLayoutListener 布局变化监听器，监听View树的布局状态
 * 当view树的布局状态 发生变化时回调
 *
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View targetView;
    public final KeyboardUtils.KeyboardListener keyboardListener;
    public final Rect visibleFrame;
    public final Rect keyboardRect;
    public final Rect contentRect;
    public boolean keyboardShown;
    public int lastKeyboardHeight;

    public KeyboardLayoutListener(View targetView, KeyboardUtils.KeyboardListener keyboardListener) {
        this.targetView = targetView;
        this.keyboardListener = keyboardListener;
        this.visibleFrame = new Rect();
        this.keyboardRect = new Rect();
        this.contentRect = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        // 窗口可见区域大小
        View contentView = this.targetView.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        if (this.contentRect.isEmpty()) {
            ViewParent parent = contentView.getParent();
            // Climbs until the next parent would be targetView or is no longer a View, leaving the
            // highest ancestor below targetView on that branch.
            while (parent.getParent() != this.targetView && parent.getParent() instanceof View) {
                parent = parent.getParent();
            }
            Rect rect = contentRect;
            View view = (View) parent;
            rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }

        // 计算当前软键盘可见高度
        this.targetView.getWindowVisibleDisplayFrame(this.visibleFrame);
        this.keyboardRect.set(
                this.visibleFrame.left,
                this.visibleFrame.bottom,
                this.visibleFrame.right,
                this.contentRect.bottom
        );
        // 判断可见高度占整个屏幕的比例
        boolean shown = false;
        // Counts as shown only when the strip is taller than a quarter of the content height, and
        // the input method manager must also be active; e.g. content 2000 px tall with visible
        // bottom 1200 gives 800 > 500.
        if (this.keyboardRect.height() > this.contentRect.height() >> 2) {
            try {
                InputMethodManager imm = (InputMethodManager) BasePopupSDK.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    shown = imm.isActive();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 视图变化
        if (shown != this.keyboardShown || this.keyboardRect.height() != this.lastKeyboardHeight) {
            this.keyboardShown = shown;
            this.lastKeyboardHeight = this.keyboardRect.height();
            this.keyboardListener.onKeyboardChange(this.keyboardRect, shown);
        }
    }
}
