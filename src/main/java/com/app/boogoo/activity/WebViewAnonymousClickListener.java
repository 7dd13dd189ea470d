package com.app.boogoo.activity;

import android.view.View;

/**
 * Delegates to a WebViewActivity.ClickCallback instead of an activity, so any implementation of
 * that callback receives the click.
 */
final class WebViewAnonymousClickListener implements View.OnClickListener {

    private final WebViewActivity.ClickCallback owner;

    private WebViewAnonymousClickListener(WebViewActivity.ClickCallback owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(WebViewActivity.ClickCallback owner) {
        return new WebViewAnonymousClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.handleClick(view);
    }
}
