/*
 * Connects a coin-detail row holder to its views. The constructor finds each of the five views by
 * id and stores it in the matching holder field, and unbind sets those fields back to null.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserAccountMoneyDetailedAdapter$ChildViewHolder_ViewBinding<T extends UserAccountMoneyDetailedAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  public UserAccountMoneyDetailedAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the view is missing or of another
    // type. The quoted field names exist only for that message.
    target.mMyLiveDate = Utils.findRequiredViewAsType(source, R.id.my_live_date, "field 'mMyLiveDate'", TextView.class);
    target.mMyLiveProductImg = Utils.findRequiredViewAsType(source, R.id.my_live_product_img, "field 'mMyLiveProductImg'", SimpleDraweeView.class);
    target.mMyLivePrice = Utils.findRequiredViewAsType(source, R.id.my_live_price, "field 'mMyLivePrice'", TextView.class);
    target.mMyLiveTitle = Utils.findRequiredViewAsType(source, R.id.my_live_title, "field 'mMyLiveTitle'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyLiveDate = null;
    target.mMyLiveProductImg = null;
    target.mMyLivePrice = null;
    target.mMyLiveTitle = null;
    target.mArrow = null;

    // Clearing the target records that the bindings are gone, so the holder no longer keeps its
    // views through this object.
    this.target = null;
  }
}
