/*
 * Fills four view fields on a WithdrawalsResultActivity and routes clicks on the withdrawals
 * button to its onClick. Unbind reverses both steps. The button view is also kept in buttonView,
 * so unbind can detach its listener after the target's fields are nulled. A second unbind throws.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class WithdrawalsResultActivity_ViewBinding<T extends WithdrawalsResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mWithdrawalsBtn, because that field is nulled before the listener is
   * removed.
   */
  private View buttonView;

  public WithdrawalsResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mWithdrawalsPrice = Utils.findRequiredViewAsType(source, R.id.withdrawals_price, "field 'mWithdrawalsPrice'", TextView.class);
    target.mWithdrawalsBankaccount = Utils.findRequiredViewAsType(source, R.id.withdrawals_bankaccount, "field 'mWithdrawalsBankaccount'", TextView.class);
    View view;
    // The button is found once as a plain View and then cast, so one reference serves both the
    // field and the click hookup. If the id is missing, the error names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.withdrawals_btn, "field 'mWithdrawalsBtn' and method 'onClick'");
    target.mWithdrawalsBtn = Utils.castView(view, R.id.withdrawals_btn, "field 'mWithdrawalsBtn'", Button.class);
    buttonView = view;
    // This listener holds target, so it keeps the activity reachable from the view until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws, because the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTitle = null;
    target.mWithdrawalsPrice = null;
    target.mWithdrawalsBankaccount = null;
    target.mWithdrawalsBtn = null;

    // Removing the listener drops the view's path back to target through the anonymous class.
    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
