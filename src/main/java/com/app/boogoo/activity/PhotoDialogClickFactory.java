/*
 * Forwards each view click, with the clicked view, to SelectCoverActivity.showPhotoDialog, and
 * each create call builds a new listener that holds its activity while it is attached.
 */
package com.app.boogoo.activity;

import android.view.View;

final class PhotoDialogClickFactory implements View.OnClickListener {
    private final SelectCoverActivity activity;

    private PhotoDialogClickFactory(SelectCoverActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SelectCoverActivity activity) {

        return new PhotoDialogClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoDialog(v);
    }
}
