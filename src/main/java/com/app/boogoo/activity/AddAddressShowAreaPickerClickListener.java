package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to AddAddressActivity.onAreaClick. Each create call builds a new instance
 * bound to that activity.
 */
final class AddAddressShowAreaPickerClickListener implements View.OnClickListener {

    private final AddAddressActivity activity;

    private AddAddressShowAreaPickerClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddAddressActivity activity) {
        return new AddAddressShowAreaPickerClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onAreaClick(view);
    }
}
