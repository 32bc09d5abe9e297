// Stand-in for a UI library type (not identifiable, not on Maven Central) that support/ResultCallback
// names: the screen rectangle a popup menu is anchored to.
package anchor;

import android.graphics.Rect;

public final class AnchorRect {
    public final Rect rect = new Rect();
}
