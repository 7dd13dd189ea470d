/*
 * Routes a click to TabMainActivity.onWebTabClick with the clicked view.
 */
package com.app.boogoo.activity;

import android.view.View;

final class TabMainWebClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainWebClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new instance on each call, and each holds a strong activity reference.
     */
    public static View.OnClickListener create(TabMainActivity activity) {
        return new TabMainWebClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onWebTabClick(view);
    }
}
