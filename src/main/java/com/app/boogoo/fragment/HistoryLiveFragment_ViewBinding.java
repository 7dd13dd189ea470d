/*
 * Connects the live-history fragment's grid, empty view, refresh layout and scroll-to-top button
 * to its fields. The button's clicks are routed to the fragment's onClick. The button view is kept
 * so unbind can remove its listener. unbind clears everything once.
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

/**
 * 直播记录
 */

public class HistoryLiveFragment_ViewBinding<T extends HistoryLiveFragment> implements Unbinder {

    protected T target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View upTopView;

    public HistoryLiveFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mEmptyDataLayout =
                Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyDataLayout'",
                        EmptyDataLayout.class);
        target.mCollectionLiveList =
                Utils.findRequiredViewAsType(source, R.id.collection_live_list, "field 'mCollectionLiveList'",
                        GridView.class);
        target.mSwipyRefreshLayout =
                Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mSwipyRefreshLayout'",
                        SwipyRefreshLayout.class);

        // One lookup serves the field and the listener, and an error message would name both.
        View view =
                Utils.findRequiredView(source, R.id.up_top, "field 'mUpTop' and method 'onClick'");
        target.mUpTop =
                Utils.castView(view, R.id.up_top, "field 'mUpTop'", ImageButton.class);
        this.upTopView = view;
        // Debounced, so rapid repeat taps trigger at most one scroll-to-top per burst.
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
        // A cleared target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEmptyDataLayout = null;
        target.mCollectionLiveList = null;
        target.mSwipyRefreshLayout = null;
        target.mUpTop = null;

        // The listener is removed before the view reference is dropped, so the button no longer
        // calls into the fragment.
        upTopView.setOnClickListener(null);
        upTopView = null;

        this.target = null;
    }
}
