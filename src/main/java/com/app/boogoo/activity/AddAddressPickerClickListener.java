/*
 * When the picker calls customLayout, hands its layout view and the index array from create to
 * AddAddressActivity.bindPickerButtons.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

final class AddAddressPickerClickListener implements CustomListener {

    private final AddAddressActivity activity;

    /**
     * Kept by reference, not copied, so any listener created with the same array shares its
     * contents.
     */
    private final int[] indexes;

    private AddAddressPickerClickListener(AddAddressActivity activity, int[] indexes) {
        this.activity = activity;
        this.indexes = indexes;
    }

    public static CustomListener create(AddAddressActivity activity, int[] indexes) {
        return new AddAddressPickerClickListener(activity, indexes);
    }

    @Override
    public void customLayout(View view) {
        activity.bindPickerButtons(indexes, view);
    }
}
