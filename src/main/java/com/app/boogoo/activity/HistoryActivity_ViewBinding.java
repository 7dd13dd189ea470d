/*
 * Wires a HistoryActivity to its layout. Each required view is found by id and stored in the
 * activity's field. Both history tabs get a debouncing click listener that calls the activity's
 * onClick with the tapped view. unbind reverses this by nulling the fields and removing the two
 * listeners, and it throws if it runs again after the bindings are cleared. liveTabView and
 * goodstuffTabView are kept only so unbind can reach the views it attached listeners to.
 */
package com.app.boogoo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.TopTab;

public class HistoryActivity_ViewBinding<T extends HistoryActivity> implements Unbinder {
    protected T target;
    private View liveTabView;
    private View goodstuffTabView;

    public HistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
        View view;
        // If history_live_tab is missing, the lookup throws, and the description string names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.history_live_tab, "field 'mHistoryLiveTab' and method 'onClick'");
        target.mHistoryLiveTab = Utils.castView(view, R.id.history_live_tab, "field 'mHistoryLiveTab'", TopTab.class);
        liveTabView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_goodstuff_tab, "field 'mHistoryGoodstuffTab' and method 'onClick'");
        target.mHistoryGoodstuffTab = Utils.castView(view, R.id.history_goodstuff_tab, "field 'mHistoryGoodstuffTab'", TopTab.class);
        goodstuffTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTopTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'mTopTab'", LinearLayout.class);
        target.mHistoryViewpager = Utils.findRequiredViewAsType(source, R.id.history_viewpager, "field 'mHistoryViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mRightBtn = null;
        target.mHistoryLiveTab = null;
        target.mHistoryGoodstuffTab = null;
        target.mTopTab = null;
        target.mHistoryViewpager = null;

        // Detaching the listeners stops the tab views from calling back into an activity whose
        // fields have already been cleared.
        liveTabView.setOnClickListener(null);
        liveTabView = null;
        goodstuffTabView.setOnClickListener(null);
        goodstuffTabView = null;

        this.target = null;
    }
}
