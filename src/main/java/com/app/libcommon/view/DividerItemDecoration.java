/*
 * Reserves a strip after each child in getItemOffsets, as tall (vertical) or as wide (horizontal)
 * as the drawable's intrinsic size, and onDraw paints the drawable into that strip for every
 * attached child. Both methods read the same divider field, so a drawable set later changes both
 * the space and the painting on the next layout and draw.
 */
package com.app.libcommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider between the items of a linear RecyclerView: for a VERTICAL (1) list a line of the
 * drawable's height below each item, for a HORIZONTAL (0) list a line of its width after each
 * item. The drawable is given by resource id (setDrawable / setDividerDrawable); until then the
 * theme's list divider is used.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final int HORIZONTAL = 0;
	private static final int VERTICAL = 1;

	private final Context context;
	private final int orientation;
	private Drawable divider;
	private final Rect bounds = new Rect();

	public DividerItemDecoration(Context context, int orientation) {
		this.context = context;
		this.orientation = orientation;
		// Reads the theme's android:listDivider; when the theme defines none, divider stays null
		// and both onDraw and getItemOffsets fall back to drawing nothing and reserving no space.
		android.content.res.TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
		divider = a.getDrawable(0);
		a.recycle();
	}

	public void setDrawable(int resId) {
		divider = ContextCompat.getDrawable(context, resId);
	}

	public void setDividerDrawable(int resId) {
		setDrawable(resId);
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		if (parent.getLayoutManager() == null || divider == null) {
			return;
		}
		// The canvas is saved and restored around the loop so that the decoration leaves the
		// canvas state as it found it.
		canvas.save();
		int childCount = parent.getChildCount();
		// Any orientation other than 1, not just 0, takes the horizontal branch.
		if (orientation == VERTICAL) {
			int left = parent.getPaddingLeft();
			int right = parent.getWidth() - parent.getPaddingRight();
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				// The decorated bounds include the offset from getItemOffsets, so bounds.bottom is
				// the bottom of the reserved strip; with bounds.bottom 200 and a 2 px drawable the
				// line fills 198 to 200.
				parent.getDecoratedBoundsWithMargins(child, bounds);
				// Adding the translation keeps the line under an item that is being animated.
				int bottom = bounds.bottom + Math.round(child.getTranslationY());
				int top = bottom - divider.getIntrinsicHeight();
				divider.setBounds(left, top, right, bottom);
				divider.draw(canvas);
			}
		} else {
			int top = parent.getPaddingTop();
			int bottom = parent.getHeight() - parent.getPaddingBottom();
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				parent.getDecoratedBoundsWithMargins(child, bounds);
				int right = bounds.right + Math.round(child.getTranslationX());
				int left = right - divider.getIntrinsicWidth();
				divider.setBounds(left, top, right, bottom);
				divider.draw(canvas);
			}
		}
		canvas.restore();
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			outRect.set(0, 0, 0, 0);
		} else if (orientation == VERTICAL) {
			// getIntrinsicHeight returns -1 for a drawable without a fixed size; the max turns
			// that into a zero-height offset.
			outRect.set(0, 0, 0, Math.max(divider.getIntrinsicHeight(), 0));
		} else {
			outRect.set(0, 0, Math.max(divider.getIntrinsicWidth(), 0), 0);
		}
	}
}
