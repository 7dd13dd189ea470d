/*
 * Forwards each NestedScrollView scroll change to AnchorPersonalActivity.onScrollChanged with the
 * view and the new and old X and Y offsets.
 */
package com.app.boogoo.activity;

import android.support.v4.widget.NestedScrollView;

final class AnchorPersonalScrollListener implements NestedScrollView.OnScrollChangeListener {

    private final AnchorPersonalActivity activity;

    private AnchorPersonalScrollListener(AnchorPersonalActivity activity) {
        this.activity = activity;
    }

    public static NestedScrollView.OnScrollChangeListener create(AnchorPersonalActivity activity) {
        return new AnchorPersonalScrollListener(activity);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The arguments keep the framework's order: scrollX and scrollY first, then oldScrollX and
        // oldScrollY.
        activity.onScrollChanged(nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
