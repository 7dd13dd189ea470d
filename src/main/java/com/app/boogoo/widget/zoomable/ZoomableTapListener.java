package com.app.boogoo.widget.zoomable;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Taps on a {@link ZoomableDraweeView}: a single tap sends message 500 to the handler, a long
 * press sends 400, and a double tap zooms in (2x at the tapped point) or back out.
 */
public class ZoomableTapListener extends GestureDetector.SimpleOnGestureListener {

    private static final int MSG_LONG_PRESS = 400;
    private static final int MSG_TAP = 500;

    private final ZoomableDraweeView view;
    private final Handler handler;

    public ZoomableTapListener(ZoomableDraweeView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        handler.sendEmptyMessage(MSG_TAP);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        handler.sendEmptyMessage(MSG_LONG_PRESS);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        view.toggleZoom(e.getX(), e.getY());
        return true;
    }
}
