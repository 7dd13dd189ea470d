/*
 * Adapts a BaseLiveFragment to View.OnClickListener so a tapped view is handed, unchanged, to the
 * fragment's send handler.
 */
package com.app.boogoo.fragment.base;

import android.view.View;

/**
 * Forwards clicks to BaseLiveFragment.onSendClick; instances come only from create.
 */
final class LiveSendOnClickListener implements View.OnClickListener {
    /**
     * Strong reference: the fragment stays reachable while a view holds this listener.
     */
    private final BaseLiveFragment fragment;

    private LiveSendOnClickListener(BaseLiveFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(BaseLiveFragment f) {
        return new LiveSendOnClickListener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSendClick(view);
    }
}
