package com.app.boogoo.adapter;

import android.view.View;

/**
 * Carries no order. Every click goes to onRemindShipmentClick with the clicked view.
 */
final class OrderRemindShipmentClickListener implements View.OnClickListener {

    private final OrderAdapter adapter;

    private OrderRemindShipmentClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(OrderAdapter adapter) {
        return new OrderRemindShipmentClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onRemindShipmentClick(v);
    }
}
