/*
 * Window geometry helpers: a Gravity direction worked out from the centers of two rectangles, and
 * a lazily cached status bar height. ignoredViews holds two fixed string keys, each mapped to
 * null.
 */
package popup;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class WindowUtils {
    public static final HashMap ignoredViews = new HashMap();
    public static int statusBarHeight;

    static {
        ignoredViews.put("navigationbarbackground", null);
        ignoredViews.put("immersion_navigation_bar_view", null);
    }

    // 根据两个矩形中心点的相对位置计算 Gravity
    public static int getDirection(@NonNull Rect anchorRect, @NonNull Rect targetRecr) {
        int horizontalGravity;
        int verticalGravity;
        int gravity = 0;
        // Offsets are the anchor center minus the target center, so a positive offsetX gives RIGHT
        // and a positive offsetY gives BOTTOM.
        int offsetX = anchorRect.centerX() - targetRecr.centerX();
        int offsetY = anchorRect.centerY() - targetRecr.centerY();
        // A zero offset on one axis centers the other axis; zero on both gives CENTER.
        if (offsetX == 0) {
            if (offsetY == 0) {
                gravity = Gravity.CENTER;
            } else {
                verticalGravity = offsetY > 0 ? Gravity.BOTTOM : Gravity.TOP;
                gravity = gravity | verticalGravity | Gravity.CENTER_HORIZONTAL;
            }
        }
        if (offsetY == 0) {
            if (offsetX == 0) {
                gravity = Gravity.CENTER;
            } else {
                horizontalGravity = offsetX > 0 ? Gravity.RIGHT : Gravity.LEFT;
                gravity = gravity | horizontalGravity | Gravity.CENTER_VERTICAL;
            }
        }
        // Reached only when both offsets are nonzero; e.g. an anchor centered at (50,50) and a
        // target at (10,10) give offsets of 40 and 40, so the result is BOTTOM|RIGHT.
        if (gravity == 0) {
            verticalGravity = offsetY > 0 ? Gravity.BOTTOM : Gravity.TOP;
            horizontalGravity = offsetX > 0 ? Gravity.RIGHT : Gravity.LEFT;
            gravity = gravity | verticalGravity | horizontalGravity;
        }
        return gravity;
    }

    public static int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // A missing resource leaves the cache at 0, so the lookup is repeated on each later
            // call.
            statusBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
        }
        return statusBarHeight;
    }
}
