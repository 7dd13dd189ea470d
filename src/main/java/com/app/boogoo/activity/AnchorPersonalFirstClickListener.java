package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to AnchorPersonalActivity.onBackClick. Each create call builds a new instance
 * bound to that activity.
 */
final class AnchorPersonalFirstClickListener implements View.OnClickListener {

    private final AnchorPersonalActivity activity;

    private AnchorPersonalFirstClickListener(AnchorPersonalActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AnchorPersonalActivity activity) {
        return new AnchorPersonalFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
