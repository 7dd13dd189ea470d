package com.app.libview.wheelview.adapters;

import android.content.Context;

/**
 * The items a {@link com.app.libview.wheelview.WheelView} shows: how many there are and the text
 * of each. Base of the array, numeric and map adapters.
 */
public abstract class AbstractWheelTextAdapter {

    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);
}
