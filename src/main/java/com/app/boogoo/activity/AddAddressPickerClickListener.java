package com.app.boogoo.activity;

import android.view.View;

import com.bigkoo.pickerview.b.a_2;

/**
 * Passes the indexes array given at creation and the view to AddAddressActivity.bindPickerButtons.
 * The array is stored by reference, never copied.
 */
final class AddAddressPickerClickListener implements a_2 {

    private final AddAddressActivity activity;

    private final int[] indexes;

    private AddAddressPickerClickListener(AddAddressActivity activity, int[] indexes) {
        this.activity = activity;
        this.indexes = indexes;
    }

    public static a_2 create(AddAddressActivity activity, int[] indexes) {
        return new AddAddressPickerClickListener(activity, indexes);
    }

    @Override
    public void a(View view) {
        activity.bindPickerButtons(indexes, view);
    }
}
