/*
 * Forwards a click to the HistoryProductAdapter's notifyProductClicked with the order and product
 * fixed at creation and the clicked view. The constructor is private, so every instance comes from
 * create.
 */
package com.app.boogoo.adapter;

import android.view.View;

import com.app.boogoo.bean.OrderBean;

final class ProductClickListener implements View.OnClickListener {

  private final HistoryProductAdapter adapter;
  private final OrderBean order;
  private final OrderBean.ProlistBean product;

  private ProductClickListener(
      HistoryProductAdapter adapter, OrderBean order, OrderBean.ProlistBean product) {
    this.adapter = adapter;
    this.order = order;
    this.product = product;
  }

  public static View.OnClickListener create(
      HistoryProductAdapter adapter, OrderBean order, OrderBean.ProlistBean product) {
    return new ProductClickListener(adapter, order, product);
  }

  @Override public void onClick(View v) {
    adapter.notifyProductClicked(order, product, v);
  }
}
