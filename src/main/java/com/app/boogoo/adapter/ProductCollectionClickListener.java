/*
 * Forwards a click to the adapter's toggleGroupSelected with the collected product group fixed at
 * creation and the clicked view. The constructor is private, so every instance comes from create.
 */
package com.app.boogoo.adapter;

import android.view.View;

import com.app.boogoo.bean.CollectionProductBean;

final class ProductCollectionClickListener implements View.OnClickListener {

    private final ProductCollectionAdapter adapter;
    private final CollectionProductBean product;

    private ProductCollectionClickListener(ProductCollectionAdapter adapter, CollectionProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    public static View.OnClickListener create(ProductCollectionAdapter adapter, CollectionProductBean product) {
        return new ProductCollectionClickListener(adapter, product);
    }

    @Override
    public void onClick(View v) {
        adapter.toggleGroupSelected(product, v);
    }
}
