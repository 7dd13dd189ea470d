/*
 * Adapts the recycler adapter's untyped item-click callback to
 * SelectAnchorActivity.onAnchorSelected, passing the clicked view and the item cast to
 * SelectAnchorBean.AnchorlistBean.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.SelectAnchorBean;

final class AnchorClickListeners implements MyRecyclerAdapter.OnItemClickListener {
    private final SelectAnchorActivity activity;

    private AnchorClickListeners(SelectAnchorActivity activity) {
        this.activity = activity;
    }

    public static MyRecyclerAdapter.OnItemClickListener create(SelectAnchorActivity activity) {

        return new AnchorClickListeners(activity);
    }

    @Override
    public void onItemClick(View v, Object o) {
        // The adapter must deliver AnchorlistBean items here, since any other type makes this cast
        // throw ClassCastException.
        activity.onAnchorSelected(v, (SelectAnchorBean.AnchorlistBean) o);
    }
}
