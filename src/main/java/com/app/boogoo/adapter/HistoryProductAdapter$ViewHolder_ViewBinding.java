/*
 * Connects the nine fields of a HistoryProductAdapter row holder to the views with matching ids in
 * the order row layout, and releases them again. All fields are filled together in the
 * constructor; unbind nulls each of them and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HistoryProductAdapter$ViewHolder_ViewBinding<T extends HistoryProductAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public HistoryProductAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so a layout that lacks any of
    // these views fails when the holder is built rather than when a field is first used.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.order_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mOrderShopname = Utils.findRequiredViewAsType(source, R.id.order_shopname, "field 'mOrderShopname'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mOrderShopOwnerImg = Utils.findRequiredViewAsType(source, R.id.order_shopowner_img, "field 'mOrderShopOwnerImg'", SimpleDraweeView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mOrderProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_product_total_price, "field 'mOrderProductTotalPrice'", TextView.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButtonLayout'", LinearLayout.class);
    target.mButtonOne = Utils.findRequiredViewAsType(source, R.id.button_one, "field 'mButtonOne'", TextView.class);
    target.mButtonTwo = Utils.findRequiredViewAsType(source, R.id.button_two, "field 'mButtonTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopLayout = null;
    target.mOrderShopname = null;
    target.mOrderStatus = null;
    target.mOrderShopOwnerImg = null;
    target.mProductLayout = null;
    target.mOrderProductTotalPrice = null;
    target.mButtonLayout = null;
    target.mButtonOne = null;
    target.mButtonTwo = null;

    // Clearing the target marks the binding as released; the check at the top of unbind tests
    // exactly this.
    this.target = null;
  }
}
