/*
 * Routes view clicks to WebViewFragment.goBack, passing the clicked view; create builds a new
 * listener bound to the fragment on each call.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class WebViewClickListener implements View.OnClickListener {
  private final WebViewFragment fragment;

  private WebViewClickListener(WebViewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(WebViewFragment fragment) {
    return new WebViewClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.goBack(view);
  }
}
