package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to AnchorPersonalActivity.onShareClick. Each create call builds a new instance
 * bound to that activity.
 */
final class AnchorPersonalThirdClickListener implements View.OnClickListener {

    private final AnchorPersonalActivity activity;

    private AnchorPersonalThirdClickListener(AnchorPersonalActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AnchorPersonalActivity activity) {
        return new AnchorPersonalThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onShareClick(view);
    }
}
