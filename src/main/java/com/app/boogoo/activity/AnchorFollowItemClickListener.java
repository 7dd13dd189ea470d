/*
 * Routes a click to AnchorFollowActivity.onFollowClick with the FocusBean and index captured at
 * create, plus the clicked view.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.bean.FocusBean;

final class AnchorFollowItemClickListener implements View.OnClickListener {

    private final AnchorFollowActivity activity;

    private final FocusBean bean;

    /**
     * Fixed at creation, so if the items shift after the listener is made, this keeps the old
     * value.
     */
    private final int index;


    private AnchorFollowItemClickListener(AnchorFollowActivity activity, FocusBean bean, int index) {
        this.activity = activity;
        this.bean = bean;
        this.index = index;
    }

    public static View.OnClickListener create(AnchorFollowActivity activity, FocusBean bean, int index) {
        return new AnchorFollowItemClickListener(activity, bean, index);
    }

    @Override
    public void onClick(View view) {
        activity.onFollowClick(bean, index, view);
    }
}
