package com.app.boogoo.adapter.base;

import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import com.app.boogoo.application.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ExpandableListView adapters: one group per item of {@code data}, and an
 * {@code inflater} for the layouts; subclasses make the group and child views and say how many
 * children a group has.
 */
public abstract class BaseExpandableAdapter<T> extends BaseExpandableListAdapter {

    protected List<T> data = new ArrayList<>();
    protected LayoutInflater inflater = LayoutInflater.from(App.appContext);

    public BaseExpandableAdapter() {
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    /** A child stands for a part of its group's item. */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
