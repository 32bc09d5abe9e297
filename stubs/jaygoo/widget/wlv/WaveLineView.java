// Stand-in for the WaveLineView library (not on Maven Central): draws moving waves whose height follows the volume.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {

    private static final int LINE_COLOR = 0xFF2F6BFF;
    /** Height of a quiet wave, in percent of the full height, so a running wave always shows. */
    private static final int MIN_VOLUME = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private volatile int volume;
    private volatile boolean running;
    /** The drawn height, easing towards the volume. */
    private float shownVolume;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(LINE_COLOR);
    }

    /** Starts the wave moving (shrunk name). */
    public void c() {
        running = true;
        postInvalidate();
    }

    /** Stops the wave; it lies flat (shrunk name). */
    public void f() {
        running = false;
        shownVolume = 0;
        postInvalidate();
    }

    /** Wave height in percent of the view's half height; values outside 0..100 are held to it. May be called from any thread. */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, 100));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float middle = getHeight() / 2f;
        if (!running) {
            canvas.drawLine(0, middle, width, middle, paint);
            return;
        }
        shownVolume += (Math.max(volume, MIN_VOLUME) - shownVolume) * 0.2f;
        double phase = SystemClock.uptimeMillis() / 150.0;
        float amplitude = (middle - paint.getStrokeWidth()) * shownVolume / 100f;
        // three lines, the fainter ones lower and out of step
        for (int line = 0; line < 3; line++) {
            path.reset();
            float scale = 1f - line * 0.3f;
            for (int px = 0; px <= width; px += 4) {
                double t = px / width;
                // fades out at both ends
                double envelope = Math.sin(Math.PI * t);
                float py = (float) (middle + amplitude * scale * envelope * Math.sin(2 * Math.PI * 2 * t + phase + line));
                if (px == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setAlpha(255 - line * 80);
            canvas.drawPath(path, paint);
        }
        postInvalidateOnAnimation();
    }
}
