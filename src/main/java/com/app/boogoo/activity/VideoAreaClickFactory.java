/*
 * Forwards each view click, with the clicked view, to PlayActivity.onKeyboardCloseClicked, and
 * each create call builds a new listener that holds its activity while attached.
 */
package com.app.boogoo.activity;

import android.view.View;

final class VideoAreaClickFactory implements View.OnClickListener {
    private final PlayActivity activity;

    private VideoAreaClickFactory(PlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PlayActivity activity) {

        return new VideoAreaClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onKeyboardCloseClicked(v);
    }
}
