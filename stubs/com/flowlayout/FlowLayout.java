package com.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for the com.flowlayout library's FlowLayout: working code written from the app's
 * use (inflated from XML; setAdapter(BaseFlowAdapter) in OtherClassFragment and
 * DialogUpdateSpecificationsFragment). One view per adapter item, laid out in wrapped rows as the
 * zhy FlowLayout replacement lays them out.
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {
    private BaseFlowAdapter<?> adapter;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows one child per adapter item; the adapter's notifyDataSetChanged rebuilds them. */
    public void setAdapter(BaseFlowAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.detach(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        populate();
    }

    public BaseFlowAdapter<?> getAdapter() {
        return adapter;
    }

    void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i);
            if (view != null) {
                addView(view);
            }
        }
    }
}
