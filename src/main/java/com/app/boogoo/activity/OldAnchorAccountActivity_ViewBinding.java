/*
 * Butter Knife binding for OldAnchorAccountActivity. The constructor looks up the three required
 * views by id, stores them in the target's fields, and routes clicks on anchor_call_service to
 * target.onClick. unbind clears those fields and the click listener; a second call throws
 * IllegalStateException because target is already null.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class OldAnchorAccountActivity_ViewBinding<T extends OldAnchorAccountActivity> implements
        Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener installed here.
     */
    private View anchorCallView;

    public OldAnchorAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mAnchorAccountBalance = Utils.findRequiredViewAsType(source, R.id.anchor_account_balance, "field " +
                "'mAnchorAccountBalance'", TextView.class);
        target.mRechargeList = Utils.findRequiredViewAsType(source, R.id.recharge_list, "field 'mRechargeList'",
                ListView.class);
        anchorCallView = Utils.findRequiredView(source, R.id.anchor_call_service, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
        anchorCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopTitle = null;
        target.mAnchorAccountBalance = null;
        target.mRechargeList = null;

        anchorCallView.setOnClickListener(null);
        anchorCallView = null;

        this.target = null;
    }
}
