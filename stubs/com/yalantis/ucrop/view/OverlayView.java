// Stand-in for the uCrop library (not on Maven Central, a modified fork): the crop frame drawn over the picture, which the user can move and resize.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class OverlayView extends View {

    private static final int MODE_RATIO = 0;
    private static final int MODE_FULL = 1;
    private static final int MODE_TAK = 2;
    private static final int TOUCH_NONE = -1;
    private static final int TOUCH_MOVE = 4;

    /** The frame in whole pixels of this view. */
    public final Rect mTempRect = new Rect();
    /** Where the frame's lower-left corner lies in the window (a popup is placed from it). */
    public float x;
    public float y;

    private final RectF cropViewRect = new RectF();
    private final Path dimPath = new Path();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float margin;
    private final float touchRadius;
    private final float minSize;

    private int mode = MODE_RATIO;
    private float targetAspectRatio;
    private boolean freestyleCropEnabled;
    /** Fork switch: the frame keeps its size; touches only move it. */
    private boolean lockCrop;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean circleDimmedLayer;
    private int gridRowCount = 2;
    private int gridColumnCount = 2;
    private int dimmedColor = 0x8C000000;
    private int touchMode = TOUCH_NONE;
    private float lastX;
    private float lastY;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        margin = 16 * density;
        // Corner touch radius and minimum frame size are fixed dp values in this stub, where uCrop
        // reads them from its own dimension resources.
        touchRadius = 24 * density;
        minSize = 48 * density;
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(density);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(3 * density);
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    /** A frame of this width-to-height ratio, as large as fits; 0 or less fills the view. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        mode = MODE_RATIO;
        setupCropBounds();
    }

    /** Fork member ("full screen"): with a positive value the frame covers the whole view. */
    public void setquanping(int quanping) {
        mode = quanping > 0 ? MODE_FULL : MODE_RATIO;
        setupCropBounds();
    }

    /** Fork member: a narrow frame of the target ratio across the middle, for picking out a word. */
    public void setupCropBoundsTak() {
        mode = MODE_TAK;
        setupCropBounds();
    }

    public void setLockCrop(boolean lockCrop) {
        this.lockCrop = lockCrop;
        invalidate();
    }

    /** Whether the user may change the frame at all. */
    public void setFreestyleCropEnabled(boolean freestyleCropEnabled) {
        this.freestyleCropEnabled = freestyleCropEnabled;
        invalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        gridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        gridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        gridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridCornerColor(int color) {
        cornerPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        gridPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupCropBounds();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!cropViewRect.isEmpty()) {
            onCropRectChanged();
        }
    }

    /** Places the frame for the current mode once the view has a size. */
    private void setupCropBounds() {
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        if (width <= 0 || height <= 0) {
            return;
        }
        float frameWidth = width;
        float frameHeight = height;
        if (mode == MODE_TAK) {
            frameWidth = width * 0.8f;
            frameHeight = frameWidth / (targetAspectRatio > 0 ? targetAspectRatio : 4f);
        } else if (mode == MODE_RATIO && targetAspectRatio > 0) {
            frameHeight = width / targetAspectRatio;
        }
        if (frameHeight > height) {
            frameWidth = frameWidth * height / frameHeight;
            frameHeight = height;
        }
        float left = margin + (width - frameWidth) / 2f;
        float top = margin + (height - frameHeight) / 2f;
        cropViewRect.set(left, top, left + frameWidth, top + frameHeight);
        onCropRectChanged();
    }

    private void onCropRectChanged() {
        cropViewRect.round(mTempRect);
        int[] location = new int[2];
        getLocationInWindow(location);
        x = location[0] + cropViewRect.left;
        y = location[1] + cropViewRect.bottom;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!freestyleCropEnabled || cropViewRect.isEmpty()) {
            return false;
        }
        float ex = event.getX();
        float ey = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = hit(ex, ey);
                if (touchMode == TOUCH_NONE) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_NONE) {
                    return false;
                }
                drag(ex - lastX, ey - lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                return true;
            default:
                break;
        }
        lastX = ex;
        lastY = ey;
        return true;
    }

    /** Corners 0..3 (left-top, right-top, right-bottom, left-bottom), inside, or nothing. */
    private int hit(float ex, float ey) {
        if (!lockCrop) {
            float[] xs = {cropViewRect.left, cropViewRect.right, cropViewRect.right, cropViewRect.left};
            float[] ys = {cropViewRect.top, cropViewRect.top, cropViewRect.bottom, cropViewRect.bottom};
            for (int i = 0; i < 4; i++) {
                if (Math.hypot(ex - xs[i], ey - ys[i]) <= touchRadius) {
                    return i;
                }
            }
        }
        return cropViewRect.contains(ex, ey) ? TOUCH_MOVE : TOUCH_NONE;
    }

    private void drag(float dx, float dy) {
        RectF r = new RectF(cropViewRect);
        if (touchMode == TOUCH_MOVE) {
            dx = Math.max(-r.left, Math.min(dx, getWidth() - r.right));
            dy = Math.max(-r.top, Math.min(dy, getHeight() - r.bottom));
            r.offset(dx, dy);
        } else {
            if (touchMode == 0 || touchMode == 3) {
                r.left = Math.max(0, Math.min(r.left + dx, r.right - minSize));
            } else {
                r.right = Math.min(getWidth(), Math.max(r.right + dx, r.left + minSize));
            }
            if (touchMode == 0 || touchMode == 1) {
                r.top = Math.max(0, Math.min(r.top + dy, r.bottom - minSize));
            } else {
                r.bottom = Math.min(getHeight(), Math.max(r.bottom + dy, r.top + minSize));
            }
        }
        cropViewRect.set(r);
        onCropRectChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        dimPath.reset();
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circleDimmedLayer) {
            // With the circle option, this stub only cuts an oval hole in the dimming, where uCrop
            // also strokes a circle outline around the hole.
            dimPath.addOval(cropViewRect, Path.Direction.CW);
        } else {
            dimPath.addRect(cropViewRect, Path.Direction.CW);
        }
        dimPaint.setColor(dimmedColor);
        canvas.drawPath(dimPath, dimPaint);
        if (showCropGrid) {
            for (int i = 1; i <= gridRowCount; i++) {
                float gy = cropViewRect.top + cropViewRect.height() * i / (gridRowCount + 1);
                canvas.drawLine(cropViewRect.left, gy, cropViewRect.right, gy, gridPaint);
            }
            for (int i = 1; i <= gridColumnCount; i++) {
                float gx = cropViewRect.left + cropViewRect.width() * i / (gridColumnCount + 1);
                canvas.drawLine(gx, cropViewRect.top, gx, cropViewRect.bottom, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, framePaint);
        }
        if (freestyleCropEnabled && !lockCrop) {
            float len = touchRadius;
            RectF r = cropViewRect;
            canvas.drawLine(r.left, r.top, r.left + len, r.top, cornerPaint);
            canvas.drawLine(r.left, r.top, r.left, r.top + len, cornerPaint);
            canvas.drawLine(r.right, r.top, r.right - len, r.top, cornerPaint);
            canvas.drawLine(r.right, r.top, r.right, r.top + len, cornerPaint);
            canvas.drawLine(r.right, r.bottom, r.right - len, r.bottom, cornerPaint);
            canvas.drawLine(r.right, r.bottom, r.right, r.bottom - len, cornerPaint);
            canvas.drawLine(r.left, r.bottom, r.left + len, r.bottom, cornerPaint);
            canvas.drawLine(r.left, r.bottom, r.left, r.bottom - len, cornerPaint);
        }
    }
}
