/*
 * Routes a click to AddAddressActivity.confirmArea with the index array given to create and the
 * clicked view.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AddAddressConfirmAreaClickListener implements View.OnClickListener {

    private final AddAddressActivity activity;

    /**
     * This is the caller's array itself, not a copy, so later writes to it show up on the next
     * click.
     */
    private final int[] indexes;

    private AddAddressConfirmAreaClickListener(AddAddressActivity activity, int[] indexes) {
        this.activity = activity;
        this.indexes = indexes;
    }

    public static View.OnClickListener create(AddAddressActivity activity, int[] indexes) {
        return new AddAddressConfirmAreaClickListener(activity, indexes);
    }

    @Override
    public void onClick(View view) {
        activity.confirmArea(indexes, view);
    }
}
