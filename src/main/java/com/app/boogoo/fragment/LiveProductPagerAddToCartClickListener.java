package com.app.boogoo.fragment;

import android.view.View;

final class LiveProductPagerAddToCartClickListener implements View.OnClickListener {

    private final LiveProductPagerFragment fragment;

    private LiveProductPagerAddToCartClickListener(LiveProductPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveProductPagerFragment fragment) {
        return new LiveProductPagerAddToCartClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This holds only the fragment reference. The fragment's addToCart receives the
        // clicked view and does all the work.
        fragment.addToCart(v);
    }
}
