package com.app.boogoo.activity;

import android.view.View;

/**
 * The handler is static, so the captured activity is passed to it explicitly with the view.
 */
final class ShopCarBackClickFactory implements View.OnClickListener {
    private final ShopCarActivity activity;

    private ShopCarBackClickFactory(ShopCarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShopCarActivity activity) {

        return new ShopCarBackClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        ShopCarActivity.handleBackClick(activity, v);
    }
}
