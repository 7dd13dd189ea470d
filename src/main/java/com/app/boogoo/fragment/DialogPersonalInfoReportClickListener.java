package com.app.boogoo.fragment;

import android.view.View;

final class DialogPersonalInfoReportClickListener implements View.OnClickListener {
  private final DialogPersonalInfoNewFragment fragment;

  private DialogPersonalInfoReportClickListener(DialogPersonalInfoNewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogPersonalInfoNewFragment fragment) {
    return new DialogPersonalInfoReportClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onReportClick on the bound fragment, passing the clicked view
    // unchanged.
    fragment.onReportClick(view);
  }
}
