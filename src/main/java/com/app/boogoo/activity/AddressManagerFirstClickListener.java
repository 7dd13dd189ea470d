package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to AddressManagerActivity.handleBackClick. Each create call builds a new instance
 * bound to that activity.
 */
final class AddressManagerFirstClickListener implements View.OnClickListener {

    private final AddressManagerActivity activity;

    private AddressManagerFirstClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddressManagerActivity activity) {
        return new AddressManagerFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleBackClick(view);
    }
}
