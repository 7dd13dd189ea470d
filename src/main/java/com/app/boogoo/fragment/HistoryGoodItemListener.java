/*
 * Connects MyRecyclerAdapter's generic item click to HistoryGoodStuffFragment.onItemClick. The
 * listener holds nothing but the fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.HistoryGoodBean;

final class HistoryGoodItemListener implements MyRecyclerAdapter.OnItemClickListener {

    private final HistoryGoodStuffFragment fragment;

    private HistoryGoodItemListener(HistoryGoodStuffFragment fragment) {
        this.fragment = fragment;
    }

    public static MyRecyclerAdapter.OnItemClickListener create(HistoryGoodStuffFragment fragment) {
        return new HistoryGoodItemListener(fragment)	;
    }

    @Override
    public void onItemClick(View view, Object item) {
        // The untyped item is cast to HistoryGoodBean, so an item of any other type throws
        // ClassCastException on click.
        fragment.onItemClick(view, (HistoryGoodBean) item);
    }
}
