package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement for zhy's TagAdapter (com.zhy.view.flowlayout): working code written from the app's
 * use (FlowLabelAdapter, FlowTagAdapter and subclasses: TagAdapter(List), getView(parent, position,
 * item), getItem, setSelectedList(int...), and the data setter + notifyDataChanged the app calls
 * after replacing its tags). Holds the tags of a TagFlowLayout.
 */
public abstract class TagAdapter<T> {
    private List<T> datas;
    private final Set<Integer> preselected = new HashSet<Integer>();
    private OnDataChangedListener listener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public TagAdapter(T[] datas) {
        this.datas = new ArrayList<T>(Arrays.asList(datas));
    }

    /** Replaces the tags; call notifyDataChanged() to show them. */
    public void setData(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The tags shown selected when the layout (re)builds its views. */
    public void setSelectedList(int... positions) {
        preselected.clear();
        if (positions != null) {
            for (int p : positions) {
                preselected.add(p);
            }
        }
        notifyDataChanged();
    }

    public void setSelectedList(Set<Integer> positions) {
        preselected.clear();
        if (positions != null) {
            preselected.addAll(positions);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return preselected;
    }

    /** Rebuilds the tag views of the TagFlowLayout showing this adapter. */
    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
