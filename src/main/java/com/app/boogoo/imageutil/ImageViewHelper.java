/*
 * Sets an ImageView's picture from a drawable resource id.
 */
package com.app.boogoo.imageutil;

import android.widget.ImageView;

public class ImageViewHelper {

    public static void setImage(final ImageView view, final int resourceId) {
        view.setImageResource(resourceId);
    }
}
