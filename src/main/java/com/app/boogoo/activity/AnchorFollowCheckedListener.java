/*
 * An adapter load-more callback that passes the boolean flag straight to
 * AnchorFollowActivity.loadMore without inspecting it.
 */
package com.app.boogoo.activity;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;

final class AnchorFollowCheckedListener implements BaseRecyclerAdapter.OnLoadMoreListener {

    private final AnchorFollowActivity activity;

    private AnchorFollowCheckedListener(AnchorFollowActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnLoadMoreListener create(AnchorFollowActivity activity) {
        return new AnchorFollowCheckedListener(activity);
    }

    /**
     * Whatever value the adapter supplies is forwarded unchanged, and loadMore alone decides what
     * true and false mean.
     */
    @Override
    public void onLoadMore(boolean checked) {
        activity.loadMore(checked);
    }
}
