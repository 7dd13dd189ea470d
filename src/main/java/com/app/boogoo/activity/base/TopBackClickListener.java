/*
 * Click listener that forwards taps to the owning BaseActivity's handleBackClick; the private
 * constructor leaves create as the only way to build one.
 */
package com.app.boogoo.activity.base;

import android.view.View;

final class TopBackClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    private TopBackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseActivity activity){
        return new TopBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.handleBackClick(view);
    }
}
