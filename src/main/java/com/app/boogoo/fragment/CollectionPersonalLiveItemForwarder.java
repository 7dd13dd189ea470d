/*
 * Passes CollectionPersonalLiveAdapter item clicks to
 * CollectionPersonalLiveFragment.toggleCollection with the view, adapter position and FocusBean
 * unchanged. The adapter's callback already supplies a typed FocusBean, so no cast is needed.
 */
package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.adapter.CollectionPersonalLiveAdapter;
import com.app.boogoo.bean.FocusBean;

final class CollectionPersonalLiveItemForwarder
    implements CollectionPersonalLiveAdapter.OnItemClickListener {
  /**
   * Final, so every click from one listener reaches the same fragment instance.
   */
  private final CollectionPersonalLiveFragment fragment;

  private CollectionPersonalLiveItemForwarder(
      CollectionPersonalLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static CollectionPersonalLiveAdapter.OnItemClickListener create(
      CollectionPersonalLiveFragment fragment) {
    return new CollectionPersonalLiveItemForwarder(fragment);
  }

  @Override
  public void onItemClick(View view, int position, FocusBean focusBean) {
    fragment.toggleCollection(view, position, focusBean);
  }
}
