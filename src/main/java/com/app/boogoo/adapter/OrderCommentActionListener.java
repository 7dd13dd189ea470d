package com.app.boogoo.adapter;

import android.view.View;

import com.app.boogoo.bean.OrderBean;

/**
 * Forwards a click to onCommentClick with the order fixed at creation and the clicked view.
 */
final class OrderCommentActionListener implements View.OnClickListener {

    private final OrderAdapter adapter;
    private final OrderBean order;

    private OrderCommentActionListener(OrderAdapter adapter, OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    public static View.OnClickListener create(OrderAdapter adapter, OrderBean order) {
        return new OrderCommentActionListener(adapter, order);
    }

    @Override
    public void onClick(View v) {
        adapter.onCommentClick(order, v);
    }
}
