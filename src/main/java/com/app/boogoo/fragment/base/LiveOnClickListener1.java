package com.app.boogoo.fragment.base;

import android.view.View;

/**
 * Forwards clicks to BaseLiveFragment.onSendClick; instances come only from create.
 */
final class LiveOnClickListener1 implements View.OnClickListener {
    private final BaseLiveFragment fragment;

    private LiveOnClickListener1(BaseLiveFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(BaseLiveFragment f) {
        return new LiveOnClickListener1(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSendClick(view);
    }
}
