/*
 * Forwards each view click, with the clicked view, to ShopCarActivity.onCheckoutClick, and each
 * create call builds a new listener that holds its activity while it is attached.
 */
package com.app.boogoo.activity;

import android.view.View;

final class ShopCarCheckoutClickFactory implements View.OnClickListener {
    private final ShopCarActivity activity;

    private ShopCarCheckoutClickFactory(ShopCarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShopCarActivity activity) {

        return new ShopCarCheckoutClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onCheckoutClick(v);
    }
}
