package com.app.boogoo.util;

/**
 * Grid spacing: horizontalSpacing between columns, verticalSpacing between rows (the span count
 * comes from the layout manager). See {@link GridSpacingItemDecoration}.
 */
public class SpacesItemDecoration extends GridSpacingItemDecoration {

    public SpacesItemDecoration(int horizontalSpacing, int verticalSpacing) {
        super(0, horizontalSpacing, verticalSpacing, false);
    }
}
