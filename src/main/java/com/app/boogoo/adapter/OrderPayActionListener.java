/*
 * Forwards a click to the adapter's onPayClick with the order fixed at creation and the clicked
 * view. The constructor is private, so create is the only way to build one.
 */
package com.app.boogoo.adapter;

import android.view.View;

import com.app.boogoo.bean.OrderBean;

final class OrderPayActionListener implements View.OnClickListener {

    private final OrderAdapter adapter;
    private final OrderBean order;

    private OrderPayActionListener(OrderAdapter adapter, OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    public static View.OnClickListener create(OrderAdapter adapter, OrderBean order) {
        return new OrderPayActionListener(adapter, order);
    }

    @Override
    public void onClick(View v) {
        adapter.onPayClick(order, v);
    }
}
