/*
 * Zooms and pans the picture of a Fresco view through one Matrix that onDraw applies to the canvas
 * before the view draws itself. A pinch changes the matrix and the scale field, a drag pans it
 * only while zoomed, and taps go on to the current tap listener; after each change
 * limitTranslation pulls the picture back so it covers the view.
 */
package com.app.boogoo.widget.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * A Fresco picture view that zooms: pinch to zoom (1x-3x), drag to move a zoomed picture, taps
 * go to the tap listener (which may call toggleZoom). While zoomed, the parent (e.g. a ViewPager)
 * may only take the touches when setAllowTouchInterceptionWhileZoomed(true).
 */
public class ZoomableDraweeView extends GenericDraweeView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix transform = new Matrix();
    /**
     * Mirrors the matrix scale and stays between 1 and MAX_SCALE; the pan, interception and toggle
     * checks read it instead of the matrix.
     */
    private float scale = 1f;
    private boolean allowInterceptionWhileZoomed = true;
    private GestureDetector tapDetector;
    /**
     * An empty listener until setTapListener is called, so taps do nothing; the detector reads
     * this field on each event, so it can be replaced after construction.
     */
    private GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener();
    private ScaleGestureDetector scaleDetector;

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return tapListener.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                tapListener.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    transform.postTranslate(-distanceX, -distanceY);
                    limitTranslation();
                    invalidate();
                    return true;
                }
                return false;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                // The factor is recomputed after clamping so the matrix and scale stay equal: at
                // scale 2.5 a factor 1.5 would give 3.75, clamped to 3, so the matrix is scaled by
                // 1.2.
                factor = newScale / scale;
                scale = newScale;
                transform.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                limitTranslation();
                invalidate();
                return true;
            }
        });
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener listener) {
        tapListener = listener;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        tapDetector.setIsLongpressEnabled(enabled);
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowInterceptionWhileZoomed = allow;
    }

    /** Zooms in 2x around (x, y), or back to 1x when zoomed. */
    public void toggleZoom(float x, float y) {
        // Starting from the identity drops any earlier pan, so zooming out puts the picture back
        // in place and zooming in centres the 2x zoom on (x, y).
        transform.reset();
        if (scale > 1f) {
            scale = 1f;
        } else {
            scale = DOUBLE_TAP_SCALE;
            transform.postScale(scale, scale, x, y);
            limitTranslation();
        }
        invalidate();
    }

    /** Keeps the zoomed picture covering the view (no empty border pulled in). */
    private void limitTranslation() {
        float[] values = new float[9];
        transform.getValues(values);
        float tx = values[Matrix.MTRANS_X];
        float ty = values[Matrix.MTRANS_Y];
        // The translation must stay between width - width * scale and 0: with width 1000 and scale
        // 2, tx -1200 is moved by +200. At 1x both limits are 0, so the picture is held in place.
        // The limits use the view size, not the picture's.
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        float dx = tx > 0 ? -tx : (tx < minX ? minX - tx : 0);
        float dy = ty > 0 ? -ty : (ty < minY ? minY - ty : 0);
        transform.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent is stopped from intercepting only while zoomed, and only when interception is
        // turned off.
        if (scale > 1f && !allowInterceptionWhileZoomed && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        // Taps and scrolls are not fed during a pinch, so spreading fingers do not also pan.
        if (!scaleDetector.isInProgress()) {
            tapDetector.onTouchEvent(event);
        }
        // Always consuming the event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.concat(transform);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
