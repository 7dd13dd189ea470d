package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click, with the view, to the activity's onEditClick (the edit button).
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
        activity.onEditClick(v);
    }
}
