/*
 * Forwards each view click, with the clicked view, to ProductCollectionActivity.toggleEditMode,
 * and each create call builds a new listener that holds its activity while it is attached.
 */
package com.app.boogoo.activity;

import android.view.View;

final class EditModeClickFactory implements View.OnClickListener {
    private final ProductCollectionActivity activity;

    private EditModeClickFactory(ProductCollectionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ProductCollectionActivity activity) {

        return new EditModeClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.toggleEditMode(v);
    }
}
