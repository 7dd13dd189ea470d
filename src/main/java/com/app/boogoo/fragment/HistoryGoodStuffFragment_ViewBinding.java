/*
 * Connects the goods-history fragment's empty view, list and refresh layout to its fields. There
 * are no click handlers here. unbind nulls the three fields and works once.
 */
package com.app.boogoo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

/**
 * 浏览商品历史
 */

public class HistoryGoodStuffFragment_ViewBinding<T extends HistoryGoodStuffFragment> implements Unbinder {
    protected T target;

    public HistoryGoodStuffFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the quoted field if the id is missing or the
        // type differs.
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'",
                EmptyDataLayout.class);
        target.mRecylerview =
                Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
        target.mPulltorefreshView =
                Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mPulltorefreshView'",
                        SwipyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEmptyLayout = null;
        target.mRecylerview = null;
        target.mPulltorefreshView = null;

        this.target = null;
    }
}
