/*
 * Binds CollectionAnchorFragment's four view fields to the inflated layout and forwards debounced
 * clicks on up_top to the fragment's onClick. unbind clears those fields, removes the listener and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class CollectionAnchorFragment_ViewBinding<T extends CollectionAnchorFragment>
                implements Unbinder {
    protected T target;
    private View viewUpTop;

    public CollectionAnchorFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // view must contain all four.
        target.mEmptyLayout = Utils.findRequiredViewAsType(source,
                R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
        target.mCollectionLiveList = Utils.findRequiredViewAsType(source,
                R.id.listview, "field 'mCollectionLiveList'", ExpandableListView.class);
        target.mSwipyrefreshlayout = Utils.findRequiredViewAsType(source,
                R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'", SwipyRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.up_top, "field 'mUpTop' and method 'onClick'");
        target.mUpTop = Utils.castView(view, R.id.up_top, "field 'mUpTop'", ImageButton.class);
        viewUpTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mEmptyLayout = null;
        target.mCollectionLiveList = null;
        target.mSwipyrefreshlayout = null;
        target.mUpTop = null;

        // The listener is removed before the view is dropped, so it no longer calls back into the
        // unbound fragment.
        viewUpTop.setOnClickListener(null);
        viewUpTop = null;

        this.target = null;
    }
}
