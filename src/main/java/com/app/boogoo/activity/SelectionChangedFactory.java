/*
 * Relays ProductCollectionAdapter's selection updates, the total selected count and whether every
 * item is selected, to ProductCollectionActivity.updateSelectedCount, and both values arrive
 * exactly as the adapter reports them.
 */
package com.app.boogoo.activity;

import com.app.boogoo.adapter.ProductCollectionAdapter;

final class SelectionChangedFactory implements ProductCollectionAdapter.OnSelectionChangedListener {
    private final ProductCollectionActivity activity;

    private SelectionChangedFactory(ProductCollectionActivity activity) {
        this.activity = activity;
    }

    public static ProductCollectionAdapter.OnSelectionChangedListener create(ProductCollectionActivity activity) {

        return new SelectionChangedFactory(activity);
    }

    @Override
    public void onSelectionChanged(int totalSelected, boolean isAllSelected) {
        activity.updateSelectedCount(totalSelected, isAllSelected);
    }
}
