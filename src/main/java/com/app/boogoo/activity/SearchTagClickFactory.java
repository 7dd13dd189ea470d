/*
 * Forwards tag clicks from a TagFlowLayout, with the tag view, its position and the parent layout,
 * to SearchActivity.onHistoryTagClick.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

final class SearchTagClickFactory implements TagFlowLayout.OnTagClickListener {
    private final SearchActivity activity;

    private SearchTagClickFactory(SearchActivity activity) {
        this.activity = activity;
    }

    public static TagFlowLayout.OnTagClickListener create(SearchActivity activity) {

        return new SearchTagClickFactory(activity);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The activity's boolean result goes back to the layout unchanged, and this listener makes
        // no decision of its own.
        return activity.onHistoryTagClick(view, position, parent);
    }
}
