package com.app.boogoo.fragment;

import android.view.View;

final class LiveProductPagerDecreaseQuantityClickListener implements View.OnClickListener {

    private final LiveProductPagerFragment fragment;

    private LiveProductPagerDecreaseQuantityClickListener(LiveProductPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveProductPagerFragment fragment) {
        return new LiveProductPagerDecreaseQuantityClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This holds only the fragment reference. The fragment's decreaseQuantity receives the
        // clicked view and does all the work.
        fragment.decreaseQuantity(v);
    }
}
