/*
 * Connects the fields of a HistoryGoodsAdapter row holder to the views with matching ids in the
 * row layout, and releases them again. The constructor fills all five fields at once; unbind
 * clears them and the target, so a second unbind throws.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HistoryGoodsAdapter$ViewHolder_ViewBinding<T extends HistoryGoodsAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public HistoryGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type, so a
    // layout change shows up as soon as a holder is created.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mShopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'mShopname'", TextView.class);
    target.mSalesnum = Utils.findRequiredViewAsType(source, R.id.salesnum, "field 'mSalesnum'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.mTitle = null;
    target.mShopname = null;
    target.mSalesnum = null;
    target.mPrice = null;

    this.target = null;
  }
}
