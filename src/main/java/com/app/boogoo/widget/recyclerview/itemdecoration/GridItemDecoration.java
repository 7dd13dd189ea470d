/*
 * Draws grid lines of one colour between the cells of a GridLayoutManager. getItemOffsets leaves a
 * gap of lineWidth pixels right of each cell that is not last in its row and below every cell, and
 * onDraw paints those same gaps under the children, so both must use the same last-in-row test.
 */
package com.app.boogoo.widget.recyclerview.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Grid lines of one colour between the cells of a GridLayoutManager: a line of the given width
 * (dp) right of every cell but the last in its row, and below every cell.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int lineWidth;
    private final Paint paint = new Paint();

    public GridItemDecoration(Context context, int lineWidthDp, int color) {
        // The dp value is turned into pixels for the screen density and truncated, e.g. 1 dp at
        // density 2.625 gives 2 px.
        lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineWidthDp, context.getResources().getDisplayMetrics());
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one span, so every item is last in its row and only
        // bottom lines are drawn.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = spanCount(parent);
        // Place in the row is taken as position modulo span count, which matches the layout only
        // when each item takes one span; with 3 spans, positions 2, 5 and 8 end their rows.
        // NO_POSITION (-1) gets both gaps.
        boolean lastInRow = position >= 0 && (position % spans == spans - 1);
        outRect.set(0, 0, lastInRow ? 0 : lineWidth, lineWidth);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int position = parent.getChildAdapterPosition(child);
            int spans = spanCount(parent);
            boolean lastInRow = position >= 0 && (position % spans == spans - 1);
            // Margins are added so the lines lie outside them; the bottom line runs on across the
            // right gap so the corner where lines cross is filled.
            canvas.drawRect(left, bottom, lastInRow ? right : right + lineWidth, bottom + lineWidth, paint);
            if (!lastInRow) {
                canvas.drawRect(right, top, right + lineWidth, bottom, paint);
            }
        }
    }
}
