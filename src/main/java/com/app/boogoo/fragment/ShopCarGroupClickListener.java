/*
 * Provides one shared group-click listener that delegates to the static
 * ShopCarFragment.onGroupClick, so no fragment reference is held.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class ShopCarGroupClickListener implements ExpandableListView.OnGroupClickListener {
  private static final ShopCarGroupClickListener INSTANCE = new ShopCarGroupClickListener();

  private ShopCarGroupClickListener() {
  }

  public static ExpandableListView.OnGroupClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
    // Returning true stops the list from expanding or collapsing the group on click; false keeps
    // that default.
    return ShopCarFragment.onGroupClick(expandableListView, view, i, l);
  }
}
