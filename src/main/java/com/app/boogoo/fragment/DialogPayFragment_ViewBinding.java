/*
 * Wires DialogPayFragment's two payment TextViews. Each one is found by id, stored in the target's
 * field, and given a debounced listener that calls the target's onClick(View), which tells the two
 * apart by id. unbind() clears the fields and listeners and throws if called twice.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class DialogPayFragment_ViewBinding<T extends DialogPayFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the listener after the target's field has been nulled.
   */
  private View viewPayZhifubao;

  private View viewPayWechat;

  public DialogPayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_zhifubao, "field 'mPayZhifubao' and method 'onClick'");
    target.mPayZhifubao = Utils.castView(view, R.id.pay_zhifubao, "field 'mPayZhifubao'", TextView.class);
    viewPayZhifubao = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wechat, "field 'mPayWechat' and method 'onClick'");
    target.mPayWechat = Utils.castView(view, R.id.pay_wechat, "field 'mPayWechat'", TextView.class);
    viewPayWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayZhifubao = null;
    target.mPayWechat = null;

    viewPayZhifubao.setOnClickListener(null);
    viewPayZhifubao = null;
    viewPayWechat.setOnClickListener(null);
    viewPayWechat = null;

    this.target = null;
  }
}
