/*
 * Binds CollectionLiveFragment's grid, refresh layout, up button and empty-state view, and routes
 * clicks on the up button to the fragment's onClick. The constructor resolves each view as
 * required and keeps the up button so that unbind can detach its listener. unbind nulls every
 * bound field and clears the target, and a second call throws.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class CollectionLiveFragment_ViewBinding<T extends CollectionLiveFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can remove the click listener set on this view.
     */
    private View upTopView;

    public CollectionLiveFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mCollectionLiveList = Utils.findRequiredViewAsType(source, R.id.collection_live_list, "field 'mCollectionLiveList'", GridView.class);
        target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
        View view;
        // The same view serves as the upTop field and as the click source, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.up_top, "field 'upTop' and method 'onClick'");
        target.upTop = Utils.castView(view, R.id.up_top, "field 'upTop'", ImageButton.class);
        upTopView = view;
        // Debouncing collapses a burst of rapid taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEmptyDataLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyDataLayout'", EmptyDataLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, and calling unbind again is
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCollectionLiveList = null;
        target.mSwipyRefreshLayout = null;
        target.upTop = null;
        target.mEmptyDataLayout = null;

        // The listener is detached before the reference is dropped, so the button no longer calls
        // into the fragment.
        upTopView.setOnClickListener(null);
        upTopView = null;

        this.target = null;
    }
}
