/*
 * Binds the five views of a collected goods row, the image, title, shop name, sales count and
 * price, and releases them on unbind.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectionGoodsAdapter$ViewHolder_ViewBinding<T extends CollectionGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CollectionGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in the row layout. A layout missing any of these ids
    // fails at bind time rather than later.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mShopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'mShopname'", TextView.class);
    target.mSalesnum = Utils.findRequiredViewAsType(source, R.id.salesnum, "field 'mSalesnum'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled after clearing, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.mTitle = null;
    target.mShopname = null;
    target.mSalesnum = null;
    target.mPrice = null;

    this.target = null;
  }
}
