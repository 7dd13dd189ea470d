/*
 * Sends each click, with its view, to onSaveClick on the held BindBankActivity. It keeps the
 * activity reachable while any view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class BindBankAccessClickListener implements View.OnClickListener {
  private final BindBankActivity activity;

  private BindBankAccessClickListener(BindBankActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BindBankActivity activity) {
    return new BindBankAccessClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSaveClick(view);
  }
}
