/*
 * An adapter bind callback that hands each bound item view, its position and its item to
 * AddressManagerActivity.bindItem.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.DeliveryAddressBean;

final class AddressManagerItemListener implements BaseRecyclerAdapter.OnItemBindListener {

    private final AddressManagerActivity activity;

    private AddressManagerItemListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemBindListener create(AddressManagerActivity activity) {
        return new AddressManagerItemListener(activity);
    }

    @Override
    public void onItemBind(View view, int position, Object item) {
        // The cast expects only DeliveryAddressBean items: any other non-null item throws
        // ClassCastException here, while null passes through unchanged.
        activity.bindItem(view, position, (DeliveryAddressBean) item);
    }
}
