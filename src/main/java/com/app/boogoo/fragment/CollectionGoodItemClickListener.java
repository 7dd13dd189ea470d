/*
 * Bridges MyRecyclerAdapter item clicks to CollectionGoodFragment.openGoodsLink, supplying the
 * clicked view and the item as a CollectionGoodsBean.
 */
package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.CollectionGoodsBean;

final class CollectionGoodItemClickListener implements MyRecyclerAdapter.OnItemClickListener {
  private final CollectionGoodFragment fragment;

  private CollectionGoodItemClickListener(CollectionGoodFragment fragment) {
    this.fragment = fragment;
  }

  public static MyRecyclerAdapter.OnItemClickListener create(CollectionGoodFragment fragment) {
    return new CollectionGoodItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, Object item) {
    // The cast throws ClassCastException if the adapter hands over an item of another type, so
    // this listener fits only adapters holding CollectionGoodsBean items.
    fragment.openGoodsLink(view, (CollectionGoodsBean) item);
  }
}
