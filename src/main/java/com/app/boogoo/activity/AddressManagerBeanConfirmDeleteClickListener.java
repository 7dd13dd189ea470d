/*
 * Routes a click to AddressManagerActivity.confirmDelete with the DeliveryAddressBean fixed at
 * create and the clicked view, so one instance serves one bean.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.bean.DeliveryAddressBean;

final class AddressManagerBeanConfirmDeleteClickListener implements View.OnClickListener {

    private final AddressManagerActivity activity;

    /**
     * Never reassigned after the constructor, so confirmDelete gets the bean that was present when
     * the listener was built.
     */
    private final DeliveryAddressBean bean;

    private AddressManagerBeanConfirmDeleteClickListener(AddressManagerActivity activity, DeliveryAddressBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static View.OnClickListener create(AddressManagerActivity activity, DeliveryAddressBean bean) {
        return new AddressManagerBeanConfirmDeleteClickListener(activity, bean);
    }

    @Override
    public void onClick(View view) {
        activity.confirmDelete(bean, view);
    }
}
