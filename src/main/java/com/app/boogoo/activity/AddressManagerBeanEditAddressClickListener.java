/*
 * Routes a click to AddressManagerActivity.editAddress2, passing the DeliveryAddressBean fixed at
 * create and then the clicked view.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.bean.DeliveryAddressBean;

final class AddressManagerBeanEditAddressClickListener implements View.OnClickListener {

    private final AddressManagerActivity activity;

    /**
     * Stored as given, so a null bean passes straight through to editAddress2 on every click.
     */
    private final DeliveryAddressBean bean;

    private AddressManagerBeanEditAddressClickListener(AddressManagerActivity activity, DeliveryAddressBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static View.OnClickListener create(AddressManagerActivity activity, DeliveryAddressBean bean) {
        return new AddressManagerBeanEditAddressClickListener(activity, bean);
    }

    @Override
    public void onClick(View view) {
        activity.editAddress2(bean, view);
    }
}
