package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click, with the view, to the activity's onEditClick (the edit button).
 */
final class ShopCarEditClickFactory implements View.OnClickListener {
    private final ShopCarActivity activity;

    private ShopCarEditClickFactory(ShopCarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShopCarActivity activity) {

        return new ShopCarEditClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onEditClick(v);
    }
}
