package com.app.boogoo.util;

/**
 * Grid spacing: the same gap between columns and between rows (the span count comes from the
 * layout manager). See {@link GridSpacingItemDecoration}.
 */
public class RecyclerSpace extends GridSpacingItemDecoration {

    public RecyclerSpace(int space) {
        super(0, space, space, false);
    }
}
