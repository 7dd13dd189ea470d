package com.app.boogoo.fragment;

import android.view.View;

final class LiveProductPagerIncreaseQuantityClickListener implements View.OnClickListener {

    private final LiveProductPagerFragment fragment;

    private LiveProductPagerIncreaseQuantityClickListener(LiveProductPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveProductPagerFragment fragment) {
        return new LiveProductPagerIncreaseQuantityClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This holds only the fragment reference. The fragment's increaseQuantity receives the
        // clicked view and does all the work.
        fragment.increaseQuantity(v);
    }
}
