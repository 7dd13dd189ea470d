/*
 * Sends tag clicks from a TagFlowLayout to LiveProductPagerFragment.onTagSelected. The call also
 * passes the ProductParamAdapter bound at creation, so the fragment can tell whose tags were
 * clicked; one listener is made per adapter.
 */
package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.adapter.ProductParamAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

final class LiveProductPagerTagListener implements TagFlowLayout.OnTagClickListener {

    private final ProductParamAdapter adapter;
    private final LiveProductPagerFragment fragment;

    private LiveProductPagerTagListener(LiveProductPagerFragment fragment, ProductParamAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static TagFlowLayout.OnTagClickListener create(LiveProductPagerFragment fragment, ProductParamAdapter adapter) {
        return new LiveProductPagerTagListener(fragment, adapter)	;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The fragment's boolean result goes back to TagFlowLayout unchanged, and the view,
        // position and parent are passed through as received.
        return fragment.onTagSelected(adapter, view, position, parent);
    }
}
