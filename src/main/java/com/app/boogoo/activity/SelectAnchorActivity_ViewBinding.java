/*
 * Binds the twelve views of a SelectAnchorActivity layout into that activity's fields and clears
 * them again. The constructor looks up each view by id in the source view and casts it to the
 * field's type. If a view is absent or of the wrong type, it fails with a message naming the
 * field. unbind() nulls each of those fields and then drops the target. A later call throws
 * because the target is already gone. No listeners are attached here, so unbinding only releases
 * references.
 */
package com.app.boogoo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.libview.refreshlayout.SwipyRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectAnchorActivity_ViewBinding<T extends SelectAnchorActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind(), which marks the binding as cleared.
   */
  protected T target;

  /**
   * Must run after the activity's content view is set, since every lookup is required and fails on
   * a missing id.
   */
  public SelectAnchorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
    // The id and field spelling recylerview must match the layout and the activity exactly, or the
    // lookup fails.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mSwipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'", SwipyRefreshLayout.class);
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", SimpleDraweeView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductSpecifications = Utils.findRequiredViewAsType(source, R.id.product_specifications, "field 'mProductSpecifications'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mProductOriginalPrice = Utils.findRequiredViewAsType(source, R.id.product_original_price, "field 'mProductOriginalPrice'", TextView.class);
    target.mProductNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'mProductNum'", TextView.class);
    target.mQueryProductLayout = Utils.findRequiredViewAsType(source, R.id.query_product_layout, "field 'mQueryProductLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), which would otherwise silently null fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mRecylerview = null;
    target.mSwipyrefreshlayout = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mProductSpecifications = null;
    target.mProductPrice = null;
    target.mProductOriginalPrice = null;
    target.mProductNum = null;
    target.mQueryProductLayout = null;

    // Dropping the target is what lets the guard above detect a repeat call.
    this.target = null;
  }
}
