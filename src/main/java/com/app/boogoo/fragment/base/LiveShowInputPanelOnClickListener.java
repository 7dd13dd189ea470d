/*
 * Adapts a BaseLiveFragment to View.OnClickListener so a tap on the bound view opens the
 * fragment's input panel, passing the tapped view along.
 */
package com.app.boogoo.fragment.base;

import android.view.View;

/**
 * Forwards clicks to BaseLiveFragment.showInputPanel; instances come only from create.
 */
final class LiveShowInputPanelOnClickListener implements View.OnClickListener {
    /**
     * Strong reference, fixed at create and never changed.
     */
    private final BaseLiveFragment fragment;

    private LiveShowInputPanelOnClickListener(BaseLiveFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(BaseLiveFragment f) {
        return new LiveShowInputPanelOnClickListener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.showInputPanel(view);
    }
}
