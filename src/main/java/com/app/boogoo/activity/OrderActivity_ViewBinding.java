/*
 * Butter Knife binding for OrderActivity. The constructor fills the five required view fields from
 * the source view by id, and unbind sets them back to null. A second unbind throws
 * IllegalStateException because the first one clears target at its end.
 */
package com.app.boogoo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
    protected T target;

    public OrderActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mTopTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'mTopTab'", LinearLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mHelpBtn = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'mHelpBtn'", ImageView.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTopTitle = null;
        target.mTopTab = null;
        target.mViewpager = null;
        target.mHelpBtn = null;
        target.mSearchBtn = null;

        this.target = null;
    }
}
