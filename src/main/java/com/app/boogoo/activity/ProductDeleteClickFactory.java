package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to confirmDelete on the captured activity. Each create call builds a new
 * listener, so instances are never shared.
 */
final class ProductDeleteClickFactory implements View.OnClickListener {
    private final ProductCollectionActivity activity;

    private ProductDeleteClickFactory(ProductCollectionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ProductCollectionActivity activity) {

        return new ProductDeleteClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete(v);
    }
}
