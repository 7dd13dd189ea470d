/*
 * Wraps a DialogReportFragment in a View.OnClickListener that can only be made through create,
 * because the constructor is private. The listener keeps that fragment reference for its whole
 * lifetime.
 */
package com.app.boogoo.fragment;

import android.view.View;

/**
 * Forwards every click to DialogReportFragment.onCancelClicked, which receives the view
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
    fragment.onCancelClicked(view);
  }
}
