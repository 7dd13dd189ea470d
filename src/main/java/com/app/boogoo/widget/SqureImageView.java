/*
 * Measures itself as a square whose side is the width its parent allows.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A Fresco picture view that is always square: its height follows its width.
 */
public class SqureImageView extends FrescoSimpleDraweeView {

    public SqureImageView(Context context) {
        super(context);
    }

    public SqureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SqureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both sides, so the height the parent offers is ignored;
        // e.g. a width of 300 px gives 300 x 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
