/*
 * Routes a click to TabMainActivity.onPersonalTabClick with the clicked view, and passes nothing
 * else.
 */
package com.app.boogoo.activity;

import android.view.View;

final class TabMainPersonalClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainPersonalClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new instance per call, each holding a strong activity reference.
     */
    public static View.OnClickListener create(TabMainActivity activity) {
        return new TabMainPersonalClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onPersonalTabClick(view);
    }
}
