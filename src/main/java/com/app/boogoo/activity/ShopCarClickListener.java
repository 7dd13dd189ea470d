/*
 * Routes a click to ShopCarActivity.onCheckoutClick with the clicked view.
 */
package com.app.boogoo.activity;

import android.view.View;

final class ShopCarClickListener implements View.OnClickListener {

    /**
     * A strong reference kept for the listener's lifetime, and each create call builds a fresh
     * instance.
     */
    private final ShopCarActivity activity;

    private ShopCarClickListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShopCarActivity activity) {
        return new ShopCarClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCheckoutClick(view);
    }
}
