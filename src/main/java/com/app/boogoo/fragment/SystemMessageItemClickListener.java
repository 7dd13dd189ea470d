/*
 * Bridges MyRecyclerAdapter item clicks to SystemMessageListFragment.openMessageUrl.
 */
package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.db.model.SystemMessageDBModel;

final class SystemMessageItemClickListener implements MyRecyclerAdapter.OnItemClickListener {
  private final SystemMessageListFragment fragment;

  private SystemMessageItemClickListener(SystemMessageListFragment fragment) {
    this.fragment = fragment;
  }

  public static MyRecyclerAdapter.OnItemClickListener create(SystemMessageListFragment fragment) {
    return new SystemMessageItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, Object item) {
    // The item arrives as Object and is cast to SystemMessageDBModel, so the adapter must hold
    // only such models or the click throws ClassCastException.
    fragment.openMessageUrl(view, (SystemMessageDBModel) item);
  }
}
