package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to AddressManagerActivity.onAddAddressClick. Each create call builds a new instance
 * bound to that activity.
 */
final class AddressManagerAddAddressClickListener implements View.OnClickListener {

    private final AddressManagerActivity activity;

    private AddressManagerAddAddressClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddressManagerActivity activity) {
        return new AddressManagerAddAddressClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onAddAddressClick(view);
    }
}
