/*
 * Forwards each view click, with the clicked view, to PlayActivity.onBackClicked, and the activity
 * stays reachable while a view keeps the listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class ToolbarClickFactory implements View.OnClickListener {
    private final PlayActivity activity;

    private ToolbarClickFactory(PlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PlayActivity activity) {

        return new ToolbarClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked(v);
    }
}
