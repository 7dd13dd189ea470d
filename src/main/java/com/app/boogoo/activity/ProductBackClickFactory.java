package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to confirmDelete on the captured activity. Each create call builds a new
 * listener, so instances are never shared.
 */
final class ProductBackClickFactory implements View.OnClickListener {
    private final ProductCollectionActivity activity;

    private ProductBackClickFactory(ProductCollectionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ProductCollectionActivity activity) {

        return new ProductBackClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete(v);
    }
}
