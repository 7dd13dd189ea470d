package com.app.boogoo.activity;

import android.view.View;

/**
 * Sends each click, with its view, to onSuccessConfirmClick on the held BindBankActivity. It keeps
 * the activity reachable.
 */
final class BindBankSuccessConfirmClickListener implements View.OnClickListener {
  private final BindBankActivity activity;

  private BindBankSuccessConfirmClickListener(BindBankActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BindBankActivity activity) {
    return new BindBankSuccessConfirmClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSuccessConfirmClick(view);
  }
}
