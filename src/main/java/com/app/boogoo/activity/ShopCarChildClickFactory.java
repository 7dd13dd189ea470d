/*
 * Forwards ExpandableListView child clicks, with the parent, the view, the group and child
 * positions and the id, to ShopCarActivity.onChildClick.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class ShopCarChildClickFactory implements ExpandableListView.OnChildClickListener {
    private final ShopCarActivity activity;

    private ShopCarChildClickFactory(ShopCarActivity activity) {
        this.activity = activity;
    }

    public static ExpandableListView.OnChildClickListener create(ShopCarActivity activity) {

        return new ShopCarChildClickFactory(activity);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The activity's boolean goes back unchanged, and under the ExpandableListView contract,
        // true marks the child click as handled.
        return activity.onChildClick(parent, v, groupPosition, childPosition, id);
    }
}
