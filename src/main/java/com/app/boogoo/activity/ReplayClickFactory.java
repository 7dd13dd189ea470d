/*
 * Forwards each view click, with the clicked view, to PlayActivity.onReplayClicked, and the
 * activity stays reachable while a view keeps the listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class ReplayClickFactory implements View.OnClickListener {
    private final PlayActivity activity;

    private ReplayClickFactory(PlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PlayActivity activity) {

        return new ReplayClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onReplayClicked(v);
    }
}
