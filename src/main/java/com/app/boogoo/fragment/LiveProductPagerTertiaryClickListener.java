package com.app.boogoo.fragment;

import android.view.View;

final class LiveProductPagerTertiaryClickListener implements View.OnClickListener {

    private final LiveProductPagerFragment fragment;

    private LiveProductPagerTertiaryClickListener(LiveProductPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveProductPagerFragment fragment) {
        return new LiveProductPagerTertiaryClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This holds only the fragment reference. The fragment's increaseQuantity receives the
        // clicked view and does all the work.
        fragment.increaseQuantity(v);
    }
}
