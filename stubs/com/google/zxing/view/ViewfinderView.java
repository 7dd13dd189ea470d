package com.google.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the zxing Android module's ViewfinderView (a field of
 * databinding/ActivityScannerBinding). An empty view; no scanning frame is drawn.
 */
public class ViewfinderView extends View {

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
