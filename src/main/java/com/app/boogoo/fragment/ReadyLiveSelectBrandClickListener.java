package com.app.boogoo.fragment;

import android.view.View;

final class ReadyLiveSelectBrandClickListener implements View.OnClickListener {
  private final ReadyLiveFragment fragment;

  private ReadyLiveSelectBrandClickListener(ReadyLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ReadyLiveFragment fragment) {
    return new ReadyLiveSelectBrandClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onSelectBrandClick on the fragment bound at creation, passing the clicked
    // view.
    fragment.onSelectBrandClick(view);
  }
}
