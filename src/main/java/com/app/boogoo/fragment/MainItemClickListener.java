/*
 * Connects BaseRecyclerAdapter's view-click callback to MainItemFragment.onItemClick, holding only
 * the fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.MainListBean;

final class MainItemClickListener implements BaseRecyclerAdapter.OnViewClickListener {

    private final MainItemFragment fragment;

    private MainItemClickListener(MainItemFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnViewClickListener create(MainItemFragment fragment) {
        return new MainItemClickListener(fragment)	;
    }

    @Override
    public void onViewClick(View view, Object item) {
        // The item arrives as Object and is cast to MainListBean, so any other item type throws
        // ClassCastException when clicked.
        fragment.onItemClick(view, (MainListBean) item);
    }
}
