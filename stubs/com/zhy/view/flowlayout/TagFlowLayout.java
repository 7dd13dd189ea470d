package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement for zhy's TagFlowLayout (com.zhy.view.flowlayout): working code written from the
 * app's use (setAdapter(TagAdapter), setOnTagClickListener; inflated from XML and bound by
 * ButterKnife/data binding). One tag view per adapter item in wrapped rows; a click toggles the
 * tag's selected state (View.setSelected, so selector drawables show it) and then calls the
 * listener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<Integer>();
    private final List<View> tagViews = new ArrayList<View>();
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The layout may give max_select as the library's attribute (app:max_select="1"). */
    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                maxSelectCount = attrs.getAttributeIntValue(i, -1);
            }
        }
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        selected.clear();
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** -1 (the default) allows any number of selected tags; 1 makes a click switch the selection. */
    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<Integer>(selected);
    }

    @Override
    public void onChanged() {
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        tagViews.clear();
        if (adapter == null) {
            return;
        }
        TagAdapter<Object> a = (TagAdapter<Object>) adapter;
        selected.addAll(a.getPreCheckedList());
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            tagViews.add(tag);
            if (tag == null) {
                continue;
            }
            final int position = i;
            tag.setClickable(true);
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    private void toggle(View view, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            view.setSelected(false);
            return;
        }
        if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            selected.clear();
            View oldView = old < tagViews.size() ? tagViews.get(old) : null;
            if (oldView != null) {
                oldView.setSelected(false);
            }
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        view.setSelected(true);
    }

    /** Told about a click on a tag; true means the click was consumed. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
