/*
 * Click listener that forwards to the adapter's onDeleteClick with a fixed row position. Each
 * row's button reports the position it was created for.
 */
package com.app.boogoo.adapter;

import android.view.View;

final class ApplyCaseActionListener implements View.OnClickListener {
  private final ApplyCaseAdapter adapter;
  private final int position;

  private ApplyCaseActionListener(ApplyCaseAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(ApplyCaseAdapter adapter, int position) {
    return new ApplyCaseActionListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    adapter.onDeleteClick(position, view);
  }
}
