/*
 * Wires RechargePayActivity's annotated fields to their views by id and routes pay button clicks
 * to its onClick; unbind undoes both.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class RechargePayActivity_ViewBinding<T extends RechargePayActivity> implements Unbinder{

  protected T target;

  private View clickView;


  /**
   * Each lookup throws if the id is missing from source or the view has another type, so the
   * layout must contain all six ids.
   */
  public RechargePayActivity_ViewBinding(final T target, android.view.View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mNowSelect = Utils.findRequiredViewAsType(source, R.id.now_select, "field 'mNowSelect'", TextView.class);
    target.mSelectPrice = Utils.findRequiredViewAsType(source, R.id.select_price, "field 'mSelectPrice'", TextView.class);
    target.mNowSelectLayout = Utils.findRequiredViewAsType(source, R.id.now_select_layout, "field 'mNowSelectLayout'", RelativeLayout.class);
    target.mPayLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'mPayLayout'", LinearLayout.class);
    // The pay button view is kept in clickView so that unbind can remove the listener set on it
    // below.
    clickView = Utils.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onClick'");
    target.mPayBtn = Utils.castView(clickView, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    // DebouncingOnClickListener ignores further clicks that come in right after one it has
    // handled, so a quick double tap reaches onClick once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick();
      }
    });
  }


  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the binder can be released only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTopTitle = null;
    target.mNowSelect = null;
    target.mSelectPrice = null;
    target.mNowSelectLayout = null;
    target.mPayLayout = null;
    target.mPayBtn = null;


    // Removing the listener drops the pay button's reference to the activity through target.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
