/*
 * Forwards each view click, with the clicked view, to PlayActivity.onCollectClicked, and the
 * activity stays reachable while a view keeps the listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class FollowClickFactory implements View.OnClickListener {
    private final PlayActivity activity;

    private FollowClickFactory(PlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PlayActivity activity) {

        return new FollowClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onCollectClicked(v);
    }
}
