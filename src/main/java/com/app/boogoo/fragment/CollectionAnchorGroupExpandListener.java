/*
 * Forwards ExpandableListView group-expand events to
 * CollectionAnchorFragment.expandGroupExclusive, which receives the expanded group's position.
 */
package com.app.boogoo.fragment;

import android.widget.ExpandableListView;

final class CollectionAnchorGroupExpandListener
    implements ExpandableListView.OnGroupExpandListener {
  private final CollectionAnchorFragment fragment;

  private CollectionAnchorGroupExpandListener(CollectionAnchorFragment fragment) {
    this.fragment = fragment;
  }

  public static ExpandableListView.OnGroupExpandListener create(CollectionAnchorFragment fragment) {
    return new CollectionAnchorGroupExpandListener(fragment);
  }

  @Override
  public void onGroupExpand(int groupPosition) {
    // The list calls this after the group has expanded, so the fragment sees the group already
    // open when it runs.
    fragment.expandGroupExclusive(groupPosition);
  }
}
