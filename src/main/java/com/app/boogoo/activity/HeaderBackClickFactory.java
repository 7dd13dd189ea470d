/*
 * Forwards each view click, with the clicked view, to PlayActivity.onExitClicked, and the activity
 * stays reachable while a view keeps the listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class HeaderBackClickFactory implements View.OnClickListener {
    private final PlayActivity activity;

    private HeaderBackClickFactory(PlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PlayActivity activity) {

        return new HeaderBackClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onExitClicked(v);
    }
}
