package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to onAreaClick; the activity stays reachable as long as the view keeps this
 * listener.
 */
final class AddAddressAreaClickFactory implements View.OnClickListener {
    private final AddAddressActivity activity;

    private AddAddressAreaClickFactory(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddAddressActivity activity) {

        return new AddAddressAreaClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onAreaClick(v);
    }
}
