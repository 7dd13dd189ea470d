/*
 * Forwards each view click, with the clicked view, to PlayActivity.onProductClicked, and the
 * activity stays reachable while a view keeps the listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class GiftClickFactory implements View.OnClickListener {
    private final PlayActivity activity;

    private GiftClickFactory(PlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PlayActivity activity) {

        return new GiftClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onProductClicked(v);
    }
}
