package com.app.boogoo.fragment;

import android.view.View;

final class WebViewInnerClickListener implements View.OnClickListener {
  private final WebViewPageCallback owner;

  private WebViewInnerClickListener(WebViewPageCallback owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(WebViewPageCallback owner) {
    return new WebViewInnerClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    // Bound to a WebViewPageCallback instance rather than the fragment; clicks go to its
    // onRetryClick.
    owner.onRetryClick(view);
  }
}
