/*
 * Forwards ExpandableListView group-collapse events to CollectionAnchorFragment.collapseGroup with
 * the collapsed group's position.
 */
package com.app.boogoo.fragment;

import android.widget.ExpandableListView;

final class CollectionAnchorGroupCollapseListener
    implements ExpandableListView.OnGroupCollapseListener {
  private final CollectionAnchorFragment fragment;

  private CollectionAnchorGroupCollapseListener(CollectionAnchorFragment fragment) {
    this.fragment = fragment;
  }

  public static ExpandableListView.OnGroupCollapseListener create(
      CollectionAnchorFragment fragment) {
    return new CollectionAnchorGroupCollapseListener(fragment);
  }

  @Override
  public void onGroupCollapse(int groupPosition) {
    // The position is passed as received, so any record of which group is open is kept by the
    // fragment, not here.
    fragment.collapseGroup(groupPosition);
  }
}
