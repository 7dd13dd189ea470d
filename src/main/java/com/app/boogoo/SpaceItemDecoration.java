package com.app.boogoo;

import com.app.boogoo.util.GridSpacingItemDecoration;

/**
 * Grid spacing: the same gap between columns and between rows (the span count comes from the
 * layout manager). See {@link GridSpacingItemDecoration}.
 */
public class SpaceItemDecoration extends GridSpacingItemDecoration {

    public SpaceItemDecoration(int space) {
        super(0, space, space, false);
    }
}
