/*
 * Routes a click to TabMainActivity.onHomeTabClick with the clicked view.
 */
package com.app.boogoo.activity;

import android.view.View;

final class TabMainHomeClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainHomeClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on every call, and each one keeps the activity reachable while
     * attached.
     */
    public static View.OnClickListener create(TabMainActivity activity) {
        return new TabMainHomeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onHomeTabClick(view);
    }
}
