/*
 * Displays its image scaled to fit inside the view, keeping the aspect ratio and centred.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows one picture whole, centred in the view.
 */
public class PicView extends ImageView {

    public PicView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public PicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super has read the layout attributes, so a scaleType given in XML is
        // replaced.
        setScaleType(ScaleType.FIT_CENTER);
    }

    public PicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
