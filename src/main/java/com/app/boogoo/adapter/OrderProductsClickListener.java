package com.app.boogoo.adapter;

import android.view.View;

import com.app.boogoo.bean.OrderBean;

/**
 * Forwards a click to onProductsClick with the order fixed at creation and the clicked view.
 */
final class OrderProductsClickListener implements View.OnClickListener {

    private final OrderAdapter adapter;
    private final OrderBean order;

    private OrderProductsClickListener(OrderAdapter adapter, OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    public static View.OnClickListener create(OrderAdapter adapter, OrderBean order) {
        return new OrderProductsClickListener(adapter, order);
    }

    @Override
    public void onClick(View v) {
        adapter.onProductsClick(order, v);
    }
}
