package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to onAreaClick; the activity stays reachable as long as the view keeps this
 * listener.
 */
final class AddAddressBackClickFactory implements View.OnClickListener {
    private final AddAddressActivity activity;

    private AddAddressBackClickFactory(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddAddressActivity activity) {

        return new AddAddressBackClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onAreaClick(v);
    }
}
