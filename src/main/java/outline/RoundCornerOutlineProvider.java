package outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of a rectangle with corners of the given radius in pixels, for clipping a view.
 */
public final class RoundCornerOutlineProvider extends ViewOutlineProvider {
    private final int radius;

    public RoundCornerOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
