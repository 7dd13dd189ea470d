/*
 * Sends a product click from HistoryProductAdapter to OrderFragment.openUrl, with the order and
 * URL that the adapter reports. The listener keeps only the fragment reference and adds no logic.
 */
package com.app.boogoo.fragment;

import com.app.boogoo.adapter.HistoryProductAdapter;
import com.app.boogoo.bean.OrderBean;

final class OrderHistoryItemListener implements HistoryProductAdapter.OnProductClickListener {

    private final OrderFragment fragment;

    private OrderHistoryItemListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    public static HistoryProductAdapter.OnProductClickListener create(OrderFragment fragment) {
        return new OrderHistoryItemListener(fragment)	;
    }

    @Override
    public void onProductClick(OrderBean order, String url) {
        fragment.openUrl(order, url);
    }
}
