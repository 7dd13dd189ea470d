package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to AddAddressActivity.handleBackClick. Each create call builds a new instance
 * bound to that activity.
 */
final class AddAddressFirstClickListener implements View.OnClickListener {

    private final AddAddressActivity activity;

    private AddAddressFirstClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddAddressActivity activity) {
        return new AddAddressFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleBackClick(view);
    }
}
