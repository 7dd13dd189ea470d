/*
 * A dialog button handler that calls AddressManagerActivity.deleteAddress with the
 * DeliveryAddressBean given to create, then the dialog and the pressed button code.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

import com.app.boogoo.bean.DeliveryAddressBean;

final class AddressManagerDialogConfirmListener implements DialogInterface.OnClickListener {

    private final AddressManagerActivity activity;

    /**
     * Chosen when create runs, not when the button is pressed, so each bean needs its own
     * listener.
     */
    private final DeliveryAddressBean bean;

    private AddressManagerDialogConfirmListener(AddressManagerActivity activity, com.app.boogoo.bean.DeliveryAddressBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static DialogInterface.OnClickListener create(AddressManagerActivity activity, com.app.boogoo.bean.DeliveryAddressBean bean) {
        return new AddressManagerDialogConfirmListener(activity, bean);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteAddress(bean, dialog, which);
    }
}
