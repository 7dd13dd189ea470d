/*
 * Ties one OrderBean to a dialog button. When the button is pressed, the order, the dialog and the
 * pressed button index go to the owner's OrderActions.cancelOrder.
 */
package com.app.boogoo.fragment;

import android.content.DialogInterface;

import com.app.boogoo.bean.OrderBean;

final class OrderCancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at creation, so each order needs its own listener instance.
     */
    private final OrderBean bean;
    private final OrderFragment.OrderActions owner;

    private OrderCancelDialogListener(OrderFragment.OrderActions owner, OrderBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    public static DialogInterface.OnClickListener create(OrderFragment.OrderActions owner, OrderBean bean) {
        return new OrderCancelDialogListener(owner, bean)	;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.cancelOrder(bean, dialog, which);
    }
}
