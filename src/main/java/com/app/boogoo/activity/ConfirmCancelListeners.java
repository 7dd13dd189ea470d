/*
 * Forwards a dialog button click, with the dialog and the which value, to
 * SearchOrderActivity.onConfirmCancel together with the OrderBean captured in create.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

import com.app.boogoo.bean.OrderBean;

final class ConfirmCancelListeners implements DialogInterface.OnClickListener {
    private final SearchOrderActivity owner;
    /**
     * This is fixed at construction, so one listener always acts on the order it was made for, and
     * each order needs its own listener.
     */
    private final OrderBean bean;

    private ConfirmCancelListeners(SearchOrderActivity owner, OrderBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    public static DialogInterface.OnClickListener create(SearchOrderActivity owner, OrderBean bean) {

        return new ConfirmCancelListeners(owner, bean);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.onConfirmCancel(bean, dialogInterface, i);
    }
}
