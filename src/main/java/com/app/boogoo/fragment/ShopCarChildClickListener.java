/*
 * Delegates ExpandableListView child clicks to ShopCarFragment.onChildClick with all arguments
 * unchanged.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class ShopCarChildClickListener implements ExpandableListView.OnChildClickListener {
  private final ShopCarFragment fragment;

  private ShopCarChildClickListener(ShopCarFragment fragment) {
    this.fragment = fragment;
  }

  public static ExpandableListView.OnChildClickListener create(ShopCarFragment fragment) {
    return new ShopCarChildClickListener(fragment);
  }

  @Override
  public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
                              int childPosition, long id) {
    // The fragment's boolean is returned as is: true tells the list the click was handled, while
    // false lets the list run its default child-click handling.
    return fragment.onChildClick(expandableListView, view, groupPosition, childPosition, id);
  }
}
