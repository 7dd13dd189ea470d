/*
 * Passes BaseRecyclerAdapter's load-more request to MainItemFragment.loadMore. The adapter's
 * boolean flag goes through unchanged, so its meaning is settled between the adapter and the
 * fragment.
 */
package com.app.boogoo.fragment;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;

final class MainItemRefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {

    private final MainItemFragment fragment;

    private MainItemRefreshListener(MainItemFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnLoadMoreListener create(MainItemFragment fragment) {
        return new MainItemRefreshListener(fragment)	;
    }

    @Override
    public void onLoadMore(boolean flag) {
        fragment.loadMore(flag);
    }
}
