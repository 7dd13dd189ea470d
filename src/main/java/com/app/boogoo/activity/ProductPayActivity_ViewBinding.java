/*
 * Binds six views of a ProductPayActivity and wires the pay button to its onClick, then undoes all
 * of it in unbind. The pay button is looked up once as a plain View, cast into its field and kept,
 * so its listener can be removed later.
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

public class ProductPayActivity_ViewBinding<T extends ProductPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View payButtonView;

  public ProductPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mNowSelect = Utils.findRequiredViewAsType(source, R.id.now_select, "field 'mNowSelect'", TextView.class);
    target.mSelectPrice = Utils.findRequiredViewAsType(source, R.id.select_price, "field 'mSelectPrice'", TextView.class);
    target.mNowSelectLayout = Utils.findRequiredViewAsType(source, R.id.now_select_layout, "field 'mNowSelectLayout'", RelativeLayout.class);
    target.mPayLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'mPayLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onClick'");
    target.mPayBtn = Utils.castView(view, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    payButtonView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTitle = null;
    target.mNowSelect = null;
    target.mSelectPrice = null;
    target.mNowSelectLayout = null;
    target.mPayLayout = null;
    target.mPayBtn = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the target.
    payButtonView.setOnClickListener(null);
    payButtonView = null;

    this.target = null;
  }
}
