/*
 * Routes a click to TabMainActivity.onShopCarTabClick, passing only the clicked view.
 */
package com.app.boogoo.activity;

import android.view.View;

final class TabMainShopCarClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainShopCarClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a fresh instance on each call, which keeps the activity reachable while attached to a
     * view.
     */
    public static View.OnClickListener create(TabMainActivity activity) {
        return new TabMainShopCarClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onShopCarTabClick(view);
    }
}
