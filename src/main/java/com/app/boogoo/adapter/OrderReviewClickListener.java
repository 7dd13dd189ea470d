package com.app.boogoo.adapter;

import android.view.View;

import com.app.boogoo.bean.OrderBean;

/**
 * Forwards a click to onReviewClick with the order fixed at creation and the clicked view.
 */
final class OrderReviewClickListener implements View.OnClickListener {

    private final OrderAdapter adapter;
    private final OrderBean order;

    private OrderReviewClickListener(OrderAdapter adapter, OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    public static View.OnClickListener create(OrderAdapter adapter, OrderBean order) {
        return new OrderReviewClickListener(adapter, order);
    }

    @Override
    public void onClick(View v) {
        adapter.onReviewClick(order, v);
    }
}
