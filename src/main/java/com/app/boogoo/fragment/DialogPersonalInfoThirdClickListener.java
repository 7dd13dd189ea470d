package com.app.boogoo.fragment;

import android.view.View;

final class DialogPersonalInfoThirdClickListener implements View.OnClickListener {
  private final DialogPersonalInfoNewFragment fragment;

  private DialogPersonalInfoThirdClickListener(DialogPersonalInfoNewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogPersonalInfoNewFragment fragment) {
    return new DialogPersonalInfoThirdClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onReportClick on the bound fragment, passing the clicked view
    // unchanged.
    fragment.onReportClick(view);
  }
}
