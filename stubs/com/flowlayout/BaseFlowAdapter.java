package com.flowlayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the com.flowlayout library's BaseFlowAdapter: working code written from the
 * app's use (ClassTagAdapter, SpecificationAdapter: super(list), the items field, getView(parent,
 * position), notifyDataSetChanged()). Holds the items of a FlowLayout.
 */
public abstract class BaseFlowAdapter<T> {
    protected List<T> items;
    private final List<FlowLayout> layouts = new ArrayList<FlowLayout>();

    public BaseFlowAdapter(List<T> items) {
        this.items = items;
    }

    public abstract android.view.View getView(FlowLayout parent, int position);

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** Rebuilds the views of every FlowLayout showing this adapter. */
    public void notifyDataSetChanged() {
        for (FlowLayout layout : new ArrayList<FlowLayout>(layouts)) {
            layout.populate();
        }
    }

    void attach(FlowLayout layout) {
        if (!layouts.contains(layout)) {
            layouts.add(layout);
        }
    }

    void detach(FlowLayout layout) {
        layouts.remove(layout);
    }
}
