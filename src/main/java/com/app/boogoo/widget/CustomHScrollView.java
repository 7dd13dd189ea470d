/*
 * A HorizontalScrollView without fading edges. It takes over a touch stream only when its
 * superclass would, and only when a gesture detector sees more horizontal than vertical movement.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHScrollView extends HorizontalScrollView {


    /**
     * Created in every constructor with a listener that answers only onScroll.
     */
    private GestureDetector gestureDetector;

    public CustomHScrollView(Context context) {
        super(context);
        this.gestureDetector = new GestureDetector(new GestureListener());
        setFadingEdgeLength(0);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(new GestureListener());
        setFadingEdgeLength(0);
    }

    public CustomHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.gestureDetector = new GestureDetector(new GestureListener());
        setFadingEdgeLength(0);
    }


    // Intercept only when the gesture is a mostly horizontal scroll
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because && short-circuits, the detector sees an event only when the superclass has
        // already decided to intercept it.
        return super.onInterceptTouchEvent(event) && gestureDetector.onTouchEvent(event);
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // distanceX 12 with distanceY 5 counts as horizontal; equal distances do not.
            return Math.abs(distanceX) > Math.abs(distanceY);
        }
    }
}
