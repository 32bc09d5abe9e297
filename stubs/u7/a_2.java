// Stand-in for the EasyPopup library (not on Maven Central), under the shrunk name its caller uses: a PopupWindow whose content the subclass builds, placed beside an anchor view.
package u7;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

@SuppressWarnings("unchecked")
public abstract class a_2<T extends a_2<T>> {

    private PopupWindow window;
    private Context context;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable;
    private boolean focusAndOutsideEnable;
    private PopupWindow.OnDismissListener onDismissListener;
    private boolean dismissing;

    /** Sets the content and window options; runs once, just before the window is made. */
    protected abstract void initAttributes();

    /** Wires up the content once the window is made. */
    protected abstract void initViews(View view, T popup);

    public T setContentView(View contentView, int width, int height) {
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return (T) this;
    }

    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return (T) this;
    }

    /** Whether a touch outside the popup closes it. */
    public T setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return (T) this;
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return (T) this;
    }

    private PopupWindow window() {
        if (window == null) {
            initAttributes();
            window = new PopupWindow(contentView, width, height, focusable);
            if (focusAndOutsideEnable) {
                window.setOutsideTouchable(true);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // A close by the window itself (outside touch, back key) goes through dismiss() too.
            window.setOnDismissListener(() -> {
                if (!dismissing) {
                    dismiss();
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            });
            initViews(contentView, (T) this);
        }
        return window;
    }

    /**
     * Shows the popup beside the anchor. yGravity: 0 centred on it, 1 above, 2 below, 3 top edges
     * aligned, 4 bottom edges aligned. xGravity: 0 centred, 1 left of it, 2 right of it, 3 left edges
     * aligned, 4 right edges aligned. x and y move it further.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        PopupWindow popup = window();
        int popupWidth = width >= 0 ? width : width == ViewGroup.LayoutParams.MATCH_PARENT ? anchor.getRootView().getWidth() : -1;
        int popupHeight = height >= 0 ? height : height == ViewGroup.LayoutParams.MATCH_PARENT ? anchor.getRootView().getHeight() : -1;
        if (popupWidth < 0 || popupHeight < 0) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWidth = popupWidth < 0 ? contentView.getMeasuredWidth() : popupWidth;
            popupHeight = popupHeight < 0 ? contentView.getMeasuredHeight() : popupHeight;
        }
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // offsets from the anchor's lower-left corner, where a drop-down starts
        int[] yOffsets = {-(anchorHeight + popupHeight) / 2, -(anchorHeight + popupHeight), 0, -anchorHeight, -popupHeight};
        int[] xOffsets = {(anchorWidth - popupWidth) / 2, -popupWidth, anchorWidth, 0, anchorWidth - popupWidth};
        int yOff = yGravity >= 0 && yGravity < yOffsets.length ? yOffsets[yGravity] : 0;
        int xOff = xGravity >= 0 && xGravity < xOffsets.length ? xOffsets[xGravity] : 0;
        popup.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            dismissing = true;
            window.dismiss();
            dismissing = false;
        }
    }
}
