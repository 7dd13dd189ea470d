/*
 * Click listener that passes a fixed row position and the clicked view to the adapter's
 * onUpdateClick. The position is captured when create is called, not read at click time.
 */
package com.app.boogoo.adapter;

import android.view.View;

final class ApplyCaseClickListener implements View.OnClickListener {
  private final ApplyCaseAdapter adapter;
  private final int position;

  private ApplyCaseClickListener(ApplyCaseAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(ApplyCaseAdapter adapter, int position) {
    return new ApplyCaseClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    adapter.onUpdateClick(position, view);
  }
}
