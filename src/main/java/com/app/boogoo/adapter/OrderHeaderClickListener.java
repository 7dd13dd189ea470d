package com.app.boogoo.adapter;

import android.view.View;

/**
 * Carries no order. Every click goes to onRefreshClick with the clicked view.
 */
final class OrderHeaderClickListener implements View.OnClickListener {

    private final OrderAdapter adapter;

    private OrderHeaderClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(OrderAdapter adapter) {
        return new OrderHeaderClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onRefreshClick(v);
    }
}
