/*
 * Routes a click to AnchorPersonalActivity.onBackClick, passing only the clicked view, and keeps
 * nothing but the activity reference.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalBackClickListener implements View.OnClickListener {

    /**
     * Held strongly for as long as the view keeps this listener.
     */
    private final AnchorPersonalActivity activity;

    private AnchorPersonalBackClickListener(AnchorPersonalActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AnchorPersonalActivity activity) {
        return new AnchorPersonalBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
