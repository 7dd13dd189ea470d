/*
 * Routes a click to AnchorPersonalActivity.onProductTabClick with the clicked view, and each
 * create call makes a separate instance.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalProductTabClickListener implements View.OnClickListener {

    /**
     * A strong reference, so the activity stays reachable while a view holds this listener.
     */
    private final AnchorPersonalActivity activity;

    private AnchorPersonalProductTabClickListener(AnchorPersonalActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AnchorPersonalActivity activity) {
        return new AnchorPersonalProductTabClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onProductTabClick(view);
    }
}
