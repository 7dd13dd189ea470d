/*
 * Sends every touch event on the view it is attached to into LiveProductFragment.dispatchTouch.
 */
package com.app.boogoo.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveProductTouchListener implements View.OnTouchListener {

    private final LiveProductFragment fragment;

    private LiveProductTouchListener(LiveProductFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(LiveProductFragment fragment) {
        return new LiveProductTouchListener(fragment)	;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the event as consumed, so the view's own onTouchEvent is skipped.
        // The fragment's result therefore decides whether normal touch handling still runs.
        return	fragment.dispatchTouch(v, event);
    }
}
