package com.app.libview.wheelview.adapters;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Wheel items from a list of maps; each shows the map's "timeStr" entry (the day label the
 * time-options repository puts there).
 */
public class MapWheelAdapter extends AbstractWheelTextAdapter {

    private static final String TEXT_KEY = "timeStr";

    private final List<Map<String, String>> items;

    public MapWheelAdapter(Context context, List<Map<String, String>> items) {
        super(context);
        this.items = items;
    }

    public Map<String, String> getItemMap(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        Map<String, String> map = getItemMap(index);
        return map == null ? null : map.get(TEXT_KEY);
    }
}
