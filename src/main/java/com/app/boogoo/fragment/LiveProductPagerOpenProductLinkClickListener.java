package com.app.boogoo.fragment;

import android.view.View;

final class LiveProductPagerOpenProductLinkClickListener implements View.OnClickListener {

    private final LiveProductPagerFragment fragment;

    private LiveProductPagerOpenProductLinkClickListener(LiveProductPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveProductPagerFragment fragment) {
        return new LiveProductPagerOpenProductLinkClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This holds only the fragment reference. The fragment's openProductLink receives the
        // clicked view and does all the work.
        fragment.openProductLink(v);
    }
}
