/*
 * An adapter view-click callback that forwards the clicked view and its item, cast to
 * RecommendProductBean, to AnchorPersonalActivity.onProductClick.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.RecommendProductBean;

final class AnchorPersonalProductItemListener implements BaseRecyclerAdapter.OnViewClickListener {

    private final AnchorPersonalActivity activity;

    private AnchorPersonalProductItemListener(AnchorPersonalActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnViewClickListener create(AnchorPersonalActivity activity) {
        return new AnchorPersonalProductItemListener(activity);
    }

    @Override
    public void onViewClick(View view, Object item) {
        // The cast fails with ClassCastException for any non-null item of another type, so the
        // adapter this listens to must hold only RecommendProductBean items.
        activity.onProductClick(view, (RecommendProductBean) item);
    }
}
