/*
 * Shows each integer from minValue to maxValue as its text, with the label appended when one is
 * set.
 */
package com.app.libview.wheelview.adapters;

import android.content.Context;

/**
 * Wheel items for the numbers minValue..maxValue; each shows the number followed by the label.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getItemsCount() {
        // 1..12 gives 12 items; maxValue below minValue gives 0 or fewer.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // With minValue 1, index 4 shows "5", or "5" followed by the label when one is set.
            return label == null ? Integer.toString(value) : value + label;
        }
        return null;
    }
}
