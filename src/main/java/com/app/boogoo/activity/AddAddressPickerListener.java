/*
 * Forwards an options-picker selection to AddAddressActivity.onAreaSelected, putting the index
 * array given to create ahead of the three selected option positions and the view.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener;

final class AddAddressPickerListener implements OnOptionsSelectListener {

    private final AddAddressActivity activity;

    /**
     * The same array object the caller passed, not a copy, so whatever was written into it
     * elsewhere is what onAreaSelected receives.
     */
    private final int[] indexes;

    private AddAddressPickerListener(AddAddressActivity activity, int[] indexes) {
        this.activity = activity;
        this.indexes = indexes;
    }

    public static OnOptionsSelectListener create(AddAddressActivity activity, int[] indexes) {
        return new AddAddressPickerListener(activity, indexes);
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        activity.onAreaSelected(indexes, option1, option2, option3, view);
    }
}
