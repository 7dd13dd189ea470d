/*
 * Routes ExpandableListView group clicks to the static ProductCollectionActivity.onGroupClick
 * through one stateless shared instance, and a true result marks the click as handled, so the list
 * skips its own expand or collapse.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class ProductGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private static final ProductGroupClickListener instance = new ProductGroupClickListener();

    private ProductGroupClickListener() {
    }

    public static ExpandableListView.OnGroupClickListener getInstance() {

        return instance;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return ProductCollectionActivity.onGroupClick(parent, v, groupPosition, id);
    }
}
