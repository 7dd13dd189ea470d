/*
 * Sends each click, with its view, to openBankSelect on the held BindBankActivity. It keeps the
 * activity reachable while any view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class BindBankClickListener implements View.OnClickListener {
  private final BindBankActivity activity;

  private BindBankClickListener(BindBankActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BindBankActivity activity) {
    return new BindBankClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openBankSelect(view);
  }
}
