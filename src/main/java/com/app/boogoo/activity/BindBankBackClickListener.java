package com.app.boogoo.activity;

import android.view.View;

/**
 * Sends each click, with its view, to onSuccessConfirmClick on the held BindBankActivity. It keeps
 * the activity reachable.
 */
final class BindBankBackClickListener implements View.OnClickListener {
  private final BindBankActivity activity;

  private BindBankBackClickListener(BindBankActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BindBankActivity activity) {
    return new BindBankBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSuccessConfirmClick(view);
  }
}
