/*
 * Binds CollectionGoodFragment's list, refresh layout and empty-state view from the inflated
 * layout. The constructor looks up all three as required views. unbind nulls the same fields and
 * detaches the target, and it cannot run twice.
 */
package com.app.boogoo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class CollectionGoodFragment_ViewBinding<T extends CollectionGoodFragment> implements Unbinder {
    protected T target;

    public CollectionGoodFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
        target.mPulltorefreshView = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mPulltorefreshView'", SwipyRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After a successful unbind, target is null, so any repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecylerview = null;
        target.mPulltorefreshView = null;
        target.mEmptyLayout = null;

        this.target = null;
    }
}
