/*
 * Wires CollectionFragment's view fields to views in the inflated layout and routes clicks on the
 * two tabs to its onClick. The constructor resolves every view and attaches the listeners. unbind
 * reverses that work by nulling the fragment's fields, detaching the listeners and dropping the
 * target. After that, any further call to unbind throws.
 */
package com.app.boogoo.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.TopTab;

public class CollectionFragment_ViewBinding<T extends CollectionFragment> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * fragment's own fields are nulled.
     */
    private View liveTabView;
    private View goodstuffTabView;

    public CollectionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is absent or the view has
        // the wrong type. A layout change therefore surfaces here, at bind time.
        target.mTopTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'mTopTab'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.collection_live_tab, "field 'mCollectionLiveTab' and method 'onClick'");
        target.mCollectionLiveTab = Utils.castView(view, R.id.collection_live_tab, "field 'mCollectionLiveTab'", TopTab.class);
        liveTabView = view;
        // The debouncing listener drops a second click that arrives in the same burst as the
        // first. A fast double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_goodstuff_tab, "field 'mCollectionGoodstuffTab' and method 'onClick'");
        target.mCollectionGoodstuffTab = Utils.castView(view, R.id.collection_goodstuff_tab, "field 'mCollectionGoodstuffTab'", TopTab.class);
        goodstuffTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCollectionViewpager = Utils.findRequiredViewAsType(source, R.id.collection_viewpager, "field 'mCollectionViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopTab = null;
        target.mCollectionLiveTab = null;
        target.mCollectionGoodstuffTab = null;
        target.mCollectionViewpager = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold
        // callbacks into the fragment.
        liveTabView.setOnClickListener(null);
        liveTabView = null;
        goodstuffTabView.setOnClickListener(null);
        goodstuffTabView = null;

        this.target = null;
    }
}
