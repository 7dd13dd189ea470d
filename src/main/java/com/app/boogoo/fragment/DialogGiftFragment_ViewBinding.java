/*
 * Binds the gift dialog's views from an inflated layout into a DialogGiftFragment's fields. It
 * also routes clicks on the gratuity button, the recharge button and the gift-count view to the
 * fragment's single onClick. The constructor looks up each view by id, and ButterKnife's Utils
 * throws if a view is missing or has the wrong type. It keeps the three clickable views so
 * unbind() can detach their listeners later. unbind() nulls every bound field, clears those
 * listeners and then drops the target, so a second call throws IllegalStateException.
 */
package com.app.boogoo.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class DialogGiftFragment_ViewBinding<T extends DialogGiftFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled here; set to null by unbind(), which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This field and the two below hold the click targets only so unbind() can remove their
   * listeners.
   */
  private View viewGratuityBtn;

  private View viewRechargeBtn;

  private View viewGiftNum;

  public DialogGiftFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mGiftPageCount = Utils.findRequiredViewAsType(source, R.id.giftpage_count, "field 'mGiftPageCount'", LinearLayout.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the raw view is
    // also needed for the listener; the description names both the field and the method so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.gratuity_btn, "field 'mGratuityBtn' and method 'onClick'");
    target.mGratuityBtn = Utils.castView(view, R.id.gratuity_btn, "field 'mGratuityBtn'", Button.class);
    viewGratuityBtn = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'mRechargeBtn' and method 'onClick'");
    target.mRechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'mRechargeBtn'", TextView.class);
    viewRechargeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_num, "field 'mGiftNumEdit' and method 'onClick'");
    // castView throws if the view with id gift_num is not a TextView, so the layout and the
    // field's declared type must agree.
    target.mGiftNumEdit = Utils.castView(view, R.id.gift_num, "field 'mGiftNumEdit'", TextView.class);
    viewGiftNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mPinkDiamondBalance = Utils.findRequiredViewAsType(source, R.id.pink_diamond_balance, "field 'mPinkDiamondBalance'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mComfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mComfirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this catches a double unbind instead of
    // failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mViewpager = null;
    target.mGiftPageCount = null;
    target.mBalance = null;
    target.mGratuityBtn = null;
    target.mRechargeBtn = null;
    target.mGiftNumEdit = null;
    target.mBottomLayout = null;
    target.mPinkDiamondBalance = null;
    target.mEditText = null;
    target.mEditLayout = null;
    target.mComfirmBtn = null;

    // Removing the listeners releases the anonymous classes, which capture target, so the views no
    // longer keep the fragment reachable.
    viewGratuityBtn.setOnClickListener(null);
    viewGratuityBtn = null;
    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
    viewGiftNum.setOnClickListener(null);
    viewGiftNum = null;

    this.target = null;
  }
}
