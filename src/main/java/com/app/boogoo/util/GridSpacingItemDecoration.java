package com.app.boogoo.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * The one spacing decoration of the app: equal gaps between the items of a grid (or list).
 * Columns are spaced by the horizontal spacing and rows by the vertical spacing; with includeEdge
 * the outer edges get the same gaps. The span count is the given one, or, when 0, the layout
 * manager's (1 for a linear list). The other spacing decorations (SpacesItemDecoration,
 * GridViewSpacesItemDecoration, RecyclerSpace, com.app.boogoo.SpaceItemDecoration) are this one
 * with their own arguments.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    protected GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    private int spanCountOf(RecyclerView parent) {
        if (spanCount > 0) {
            return spanCount;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spans = spanCountOf(parent);
        int column = position % spans;
        if (includeEdge) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spans;
            outRect.right = (column + 1) * horizontalSpacing / spans;
            if (position < spans) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            outRect.left = column * horizontalSpacing / spans;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spans;
            if (position >= spans) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
