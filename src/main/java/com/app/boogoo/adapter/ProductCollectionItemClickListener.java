/*
 * Forwards a click to the adapter's toggleChildSelected with the collected item, its position and
 * the clicked view, all but the view fixed at creation. The constructor is private, so every
 * instance comes from create.
 */
package com.app.boogoo.adapter;

import android.view.View;

import com.app.boogoo.bean.CollectionProductBean;

final class ProductCollectionItemClickListener implements View.OnClickListener {

    private final ProductCollectionAdapter adapter;
    private final CollectionProductBean.CollectlistBean collectItem;
    /**
     * The position is captured at bind time, so a recycled row needs a new listener to report its
     * current position.
     */
    private final int position;

    private ProductCollectionItemClickListener(ProductCollectionAdapter adapter,
                                               CollectionProductBean.CollectlistBean collectItem, int position) {
        this.adapter = adapter;
        this.collectItem = collectItem;
        this.position = position;
    }

    public static View.OnClickListener create(ProductCollectionAdapter adapter,
                                              CollectionProductBean.CollectlistBean collectItem, int position) {
        return new ProductCollectionItemClickListener(adapter, collectItem, position);
    }

    @Override
    public void onClick(View v) {
        adapter.toggleChildSelected(collectItem, position, v);
    }
}
