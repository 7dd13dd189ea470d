/*
 * Forwards each view click to SearchOrderActivity.handleBackClick with the clicked view, and each
 * create call returns a new listener that holds its activity while it is registered.
 */
package com.app.boogoo.activity;

import android.view.View;

final class CancelClickListeners implements View.OnClickListener {
    private final SearchOrderActivity activity;

    private CancelClickListeners(SearchOrderActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchOrderActivity activity) {

        return new CancelClickListeners(activity);
    }

    @Override
    public void onClick(View v) {
        activity.handleBackClick(v);
    }
}
