/*
 * Forwards each view click, with the clicked view, to PlayActivity.onPersonalInfoClicked, and the
 * activity stays reachable while a view keeps the listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AvatarClickFactory implements View.OnClickListener {
    private final PlayActivity activity;

    private AvatarClickFactory(PlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PlayActivity activity) {

        return new AvatarClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPersonalInfoClicked(v);
    }
}
