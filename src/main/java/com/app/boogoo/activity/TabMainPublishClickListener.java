/*
 * Routes a click to TabMainActivity.onPublishClick with the clicked view and no other data.
 */
package com.app.boogoo.activity;

import android.view.View;

final class TabMainPublishClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainPublishClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new instance per call, each keeping the activity reachable.
     */
    public static View.OnClickListener create(TabMainActivity activity) {
        return new TabMainPublishClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onPublishClick(view);
    }
}
