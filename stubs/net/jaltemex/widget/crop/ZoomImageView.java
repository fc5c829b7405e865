/*
 * Stand-in for the zoom/crop image view of the net.jaltemex.widget library
 * (net.jaltemex.widget.crop.ZoomImageView), which no Maven repository serves. A small working
 * replacement with the members the app calls: an ImageView drawn through a Matrix that, the first
 * time it has both a size and an image (and again after setOnce(true)), scales the image to cover
 * the whole view and centres it; pinch zooms around the fingers (from that cover scale up to four
 * times it), one finger drags, and the image is kept covering the view. A tap calls the click
 * listener. clipBitmap() returns what the view shows, at the view's size. Built in code; it reads
 * no attributes (the library's R holds no styleable for it).
 */
package net.jaltemex.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    /** When true, the next image/size is fitted afresh. */
    private boolean once = true;
    private float initScale = 1f;
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (getDrawable() == null) {
                    return true;
                }
                float scale = getScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(initScale, Math.min(scale * factor, initScale * MAX_ZOOM));
                factor = target / scale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepCovered();
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * Marks the view to fit its next image (or the current one, at the next layout) afresh.
     */
    public void setOnce(boolean once) {
        this.once = once;
        fitIfNeeded();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitIfNeeded();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            once = true;
        }
        fitIfNeeded();
    }

    /** Scales the image to cover the view and centres it, once both have a size. */
    private void fitIfNeeded() {
        // Called from the ImageView constructor before the fields are set
        if (matrix == null || !once) {
            return;
        }
        Drawable d = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (d == null || width <= 0 || height <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        initScale = Math.max((float) width / dw, (float) height / dh);
        matrix.reset();
        matrix.postTranslate((width - dw) / 2f, (height - dh) / 2f);
        matrix.postScale(initScale, initScale, width / 2f, height / 2f);
        setImageMatrix(matrix);
        once = false;
    }

    private float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF getImageRect() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    /** Moves the image so it leaves no gap at any edge (centres it on an axis where it is smaller). */
    private void keepCovered() {
        RectF rect = getImageRect();
        int width = getWidth();
        int height = getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() >= width) {
            if (rect.left > 0) dx = -rect.left;
            else if (rect.right < width) dx = width - rect.right;
        } else {
            dx = width / 2f - rect.centerX();
        }
        if (rect.height() >= height) {
            if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < height) dy = height - rect.bottom;
        } else {
            dy = height / 2f - rect.centerY();
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (getDrawable() == null) {
            return true;
        }
        // Drag by the centre of all fingers, so lifting or adding a finger does not jump
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int used = 0;
        for (int i = 0; i < count; i++) {
            if (i == skip) continue;
            x += event.getX(i);
            y += event.getY(i);
            used++;
        }
        if (used > 0) {
            x /= used;
            y /= used;
        }
        if (used != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = used;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.postTranslate(x - lastX, y - lastY);
                keepCovered();
                setImageMatrix(matrix);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    /**
     * The part of the image the view shows, as a bitmap of the view's size; null before layout.
     */
    public Bitmap clipBitmap() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }
}
