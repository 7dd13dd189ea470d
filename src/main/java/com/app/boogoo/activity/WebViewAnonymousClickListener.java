package com.app.boogoo.activity;

import android.view.View;

/**
 * Clicks WebViewActivity's back button, so that button's own handler runs; the
 * activity stays reachable as long as the view keeps this listener.
 */
final class WebViewAnonymousClickListener implements View.OnClickListener {

    private final WebViewActivity owner;

    private WebViewAnonymousClickListener(WebViewActivity owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(WebViewActivity owner) {
        return new WebViewAnonymousClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.mBackBtn.performClick();
    }
}
