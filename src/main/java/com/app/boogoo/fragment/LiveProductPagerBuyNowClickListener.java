/*
 * Passes a buy-now click, with its view, to LiveProductPagerFragment.buyNow. The listener holds
 * only the fragment reference and adds no state or logic of its own.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class LiveProductPagerBuyNowClickListener implements View.OnClickListener {

    private final LiveProductPagerFragment fragment;

    private LiveProductPagerBuyNowClickListener(LiveProductPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveProductPagerFragment fragment) {
        return new LiveProductPagerBuyNowClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        fragment.buyNow(v);
    }
}
