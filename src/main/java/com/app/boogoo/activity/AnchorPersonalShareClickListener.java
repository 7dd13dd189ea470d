/*
 * Routes a click to AnchorPersonalActivity.onShareClick with the clicked view and nothing else.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalShareClickListener implements View.OnClickListener {

    /**
     * A strong reference, so the activity stays reachable while any view keeps this listener.
     */
    private final AnchorPersonalActivity activity;

    private AnchorPersonalShareClickListener(AnchorPersonalActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AnchorPersonalActivity activity) {
        return new AnchorPersonalShareClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onShareClick(view);
    }
}
