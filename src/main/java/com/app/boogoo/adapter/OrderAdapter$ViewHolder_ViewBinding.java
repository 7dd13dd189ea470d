/*
 * Connects the order row's eight views to the fields of OrderAdapter.ViewHolder and lets them be
 * released again. The constructor looks up each id under the given source view and stores the view
 * on the target. unbind later nulls those same fields and the target reference, so it can run only
 * once per binding.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderAdapter$ViewHolder_ViewBinding<T extends OrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when its id is absent under source or the view found has another type. The
   * quoted text names the field in that error message.
   */
  public OrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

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
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderShopname = null;
    target.mOrderStatus = null;
    target.mOrderShopOwnerImg = null;
    target.mProductLayout = null;
    target.mOrderProductTotalPrice = null;
    target.mButtonLayout = null;
    target.mButtonOne = null;
    target.mButtonTwo = null;

    this.target = null;
  }
}
