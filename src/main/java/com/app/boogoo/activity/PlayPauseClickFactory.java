/*
 * Forwards each view click, with the clicked view, to PlayActivity.onPlayPauseClicked, and the
 * activity stays reachable while a view keeps the listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class PlayPauseClickFactory implements View.OnClickListener {
    private final PlayActivity activity;

    private PlayPauseClickFactory(PlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PlayActivity activity) {

        return new PlayPauseClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPlayPauseClicked(v);
    }
}
