/*
 * Shows the elements of a fixed array; out-of-range indices and null elements yield null, which
 * WheelView skips when drawing.
 */
package com.app.libview.wheelview.adapters;

import android.content.Context;

/**
 * Wheel items from an array; each shows its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    public T getItem(int index) {
        if (index >= 0 && index < items.length) {
            return items[index];
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        T item = getItem(index);
        // A null element has no text, so WheelView leaves its row empty.
        return item == null ? null : item.toString();
    }
}
