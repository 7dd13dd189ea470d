/*
 * Adapts PayItem's item-click callback to RechargePayActivity.selectPayItem, adding the PayItem
 * captured in create because the callback supplies only the view and position, so the activity
 * knows which item fired.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.widget.PayItem;

final class PayItemClickFactory implements PayItem.OnItemClickListener {
    private final RechargePayActivity activity;
    private final PayItem item;

    private PayItemClickFactory(RechargePayActivity activity, PayItem item) {
        this.activity = activity;
        this.item = item;
    }

    public static PayItem.OnItemClickListener create(RechargePayActivity activity, PayItem item) {

        return new PayItemClickFactory(activity, item);
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.selectPayItem(item, view, position);
    }
}
