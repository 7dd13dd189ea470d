/*
 * Connects a withdrawal-history holder to its row views. The constructor assigns each of the four
 * views found by id to its holder field, and unbind nulls them again.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class WithdrawalsHistoryAdapter$ViewHolder_ViewBinding<T extends WithdrawalsHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WithdrawalsHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup fail with an error naming the
    // field.
    target.mHistoryTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'mHistoryTitle'", TextView.class);
    target.mHistoryBalance = Utils.findRequiredViewAsType(source, R.id.history_balance, "field 'mHistoryBalance'", TextView.class);
    target.mHistoryDate = Utils.findRequiredViewAsType(source, R.id.history_date, "field 'mHistoryDate'", TextView.class);
    target.mHistoryPrice = Utils.findRequiredViewAsType(source, R.id.history_price, "field 'mHistoryPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a later call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHistoryTitle = null;
    target.mHistoryBalance = null;
    target.mHistoryDate = null;
    target.mHistoryPrice = null;

    this.target = null;
  }
}
