package com.app.boogoo.fragment;

import android.view.View;

/**
 * Forwards every click to DialogReportFragment.onViewClick, which can tell views apart by the view
 * passed.
 */
final class DialogReportClickListener implements View.OnClickListener {
  private final DialogReportFragment fragment;

  private DialogReportClickListener(DialogReportFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogReportFragment fragment) {
    return new DialogReportClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    DialogReportFragment.onViewClick(fragment, view);
  }
}
