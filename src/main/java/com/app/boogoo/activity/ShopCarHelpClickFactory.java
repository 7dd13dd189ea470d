/*
 * Forwards each view click, with the clicked view, to ShopCarActivity.onHelpClick, and each create
 * call builds a new listener that holds its activity while it is attached.
 */
package com.app.boogoo.activity;

import android.view.View;

final class ShopCarHelpClickFactory implements View.OnClickListener {
    private final ShopCarActivity activity;

    private ShopCarHelpClickFactory(ShopCarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShopCarActivity activity) {

        return new ShopCarHelpClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onHelpClick(v);
    }
}
