/*
 * Assigns the guide screen's pager, start button and indicator container from the inflated layout
 * to the activity's fields. unbind clears them again.
 */
package com.app.boogoo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;

    public GuideActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'viewPager'", ViewPager.class);
        target.mWelcomeBtn = Utils.findRequiredViewAsType(source, R.id.welcome_btn, "field 'mWelcomeBtn'", ImageButton.class);
        target.mGuideLay = Utils.findRequiredViewAsType(source, R.id.guide_lay, "field 'mGuideLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.mWelcomeBtn = null;
        target.mGuideLay = null;

        this.target = null;
    }
}
