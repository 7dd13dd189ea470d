/*
 * A GL surface that turns touches into tap and pinch-zoom callbacks for an optional listener set
 * through setListener. Every touch goes first to a scale detector, which keeps a running zoom
 * level, and then to a tap detector.
 */
package com.app.boogoo.qiniu.push;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class CameraPreviewFrameView extends GLSurfaceView {

    private PreviewGestureListener listener;

    /**
     * Forwards the tap if a listener is set, ignores the listener's result and always returns
     * false.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (listener != null) {
                listener.onSingleTap(e);
            }

            return false;
        }
    };

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Running zoom level, starting at 1.0 and never reset, so each new pinch continues from
        // the last value.
        private float currentScale = 1.0f;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            currentScale *= detector.getScaleFactor();
            // Keeps the level between 0.01 and 1.0. At 0.5, a factor of 1.5 gives 0.75; at 0.8, a
            // factor of 2 gives 1.6, which is clamped to 1.0.
            currentScale = Math.max(0.01f, Math.min(currentScale, 1.0f));
            return listener != null && listener.onScale2(currentScale);
        }
    };

    /**
     * These initializers run after the super constructor and after the listener fields above, so
     * getContext() is valid and neither listener is null.
     */
    private final GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);
    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the view receiving the rest of each gesture.
        return true;
    }

    public void setListener(PreviewGestureListener listener) {
        this.listener = listener;
    }

    public interface PreviewGestureListener {
        boolean onSingleTap(MotionEvent e);

        boolean onScale2(float factor);
    }

}
