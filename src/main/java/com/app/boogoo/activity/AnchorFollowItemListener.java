/*
 * An adapter view-click callback that forwards the clicked view and its item to
 * AnchorFollowActivity.openPersonalPage.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.FocusBean;

final class AnchorFollowItemListener implements BaseRecyclerAdapter.OnViewClickListener {

    private final AnchorFollowActivity activity;

    private AnchorFollowItemListener(AnchorFollowActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnViewClickListener create(AnchorFollowActivity activity) {
        return new AnchorFollowItemListener(activity);
    }

    @Override
    public void onViewClick(View view, Object item) {
        // The item is cast to FocusBean: a non-null item of another type throws
        // ClassCastException, and null reaches openPersonalPage as null.
        activity.openPersonalPage(view, (FocusBean) item);
    }
}
