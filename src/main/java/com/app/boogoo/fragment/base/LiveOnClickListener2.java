package com.app.boogoo.fragment.base;

import android.view.View;

/**
 * Forwards clicks to BaseLiveFragment.showInputPanel; instances come only from create.
 */
final class LiveOnClickListener2 implements View.OnClickListener {
    private final BaseLiveFragment fragment;

    private LiveOnClickListener2(BaseLiveFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(BaseLiveFragment f) {
        return new LiveOnClickListener2(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.showInputPanel(view);
    }
}
