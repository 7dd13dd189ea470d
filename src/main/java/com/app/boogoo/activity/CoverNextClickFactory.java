package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to onNextClick; the activity stays reachable as long as the view keeps this
 * listener.
 */
final class CoverNextClickFactory implements View.OnClickListener {
    private final SelectCoverActivity activity;

    private CoverNextClickFactory(SelectCoverActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SelectCoverActivity activity) {

        return new CoverNextClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onNextClick(v);
    }
}
