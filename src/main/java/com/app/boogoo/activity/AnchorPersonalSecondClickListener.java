package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to AnchorPersonalActivity.onProductTabClick. Each create call builds a new
 * instance bound to that activity.
 */
final class AnchorPersonalSecondClickListener implements View.OnClickListener {

    private final AnchorPersonalActivity activity;

    private AnchorPersonalSecondClickListener(AnchorPersonalActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AnchorPersonalActivity activity) {
        return new AnchorPersonalSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onProductTabClick(view);
    }
}
