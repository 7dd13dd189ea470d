/*
 * Connects ShopCarFragment's annotated fields to views in its inflated layout, and routes clicks
 * on the empty-cart, select-all, settlement and edit buttons to its onClick. The constructor does
 * the lookups and attaches the listeners; unbind reverses both. unbind may be called only once,
 * after the fragment's view is no longer used.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class ShopCarFragment_ViewBinding<T extends ShopCarFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View emptyBtnView;

  private View selectedAllView;

  private View settlementView;

  private View editView;

  public ShopCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, and the message names the field, so
    // a layout mismatch fails at bind time.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ExpandableListView.class);
    target.mShopCarEmptyImg = Utils.findRequiredViewAsType(source, R.id.shop_car_empty_img, "field 'mShopCarEmptyImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shop_car_empty_btn, "field 'mShopCarEmptyBtn' and method 'onClick'");
    target.mShopCarEmptyBtn = Utils.castView(view, R.id.shop_car_empty_btn, "field 'mShopCarEmptyBtn'", Button.class);
    emptyBtnView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then passes the
    // clicked view to onClick, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShopCarEmptyLayout = Utils.findRequiredViewAsType(source, R.id.shop_car_empty_layout, "field 'mShopCarEmptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.selected_all_btn, "field 'mSelectedAllBtn' and method 'onClick'");
    target.mSelectedAllBtn = Utils.castView(view, R.id.selected_all_btn, "field 'mSelectedAllBtn'", TextView.class);
    selectedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_btn, "field 'mSettlementBtn' and method 'onClick'");
    target.mSettlementBtn = Utils.castView(view, R.id.settlement_btn, "field 'mSettlementBtn'", Button.class);
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.edit_btn, "field 'mEditBtn'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListview = null;
    target.mShopCarEmptyImg = null;
    target.mShopCarEmptyBtn = null;
    target.mShopCarEmptyLayout = null;
    target.mSelectedAllBtn = null;
    target.mSettlementBtn = null;
    target.mTotalPrice = null;
    target.mBottomLayout = null;
    target.mEditBtn = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous
    // listeners.
    emptyBtnView.setOnClickListener(null);
    emptyBtnView = null;
    selectedAllView.setOnClickListener(null);
    selectedAllView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    editView.setOnClickListener(null);
    editView = null;

    this.target = null;
  }
}
