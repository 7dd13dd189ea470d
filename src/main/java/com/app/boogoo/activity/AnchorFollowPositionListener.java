/*
 * An adapter bind callback that passes each bound view, its position and its item, cast to
 * FocusBean, to AnchorFollowActivity.bindFollowButton.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.FocusBean;

final class AnchorFollowPositionListener implements BaseRecyclerAdapter.OnItemBindListener {

    private final AnchorFollowActivity activity;

    private AnchorFollowPositionListener(AnchorFollowActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemBindListener create(AnchorFollowActivity activity) {
        return new AnchorFollowPositionListener(activity);
    }

    @Override
    public void onItemBind(View view, int position, Object item) {
        // Nothing is captured here, unlike AnchorFollowItemClickListener, so the position comes
        // fresh from each bind call.
        activity.bindFollowButton(view, position, (FocusBean) item);
    }
}
