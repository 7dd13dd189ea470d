package com.app.boogoo.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.boogoo.application.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ListView adapters: holds the rows in {@code data} and an {@code inflater} for the
 * row layouts; subclasses only make the row views.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> data = new ArrayList<>();
    protected LayoutInflater inflater = LayoutInflater.from(App.appContext);

    public BaseListAdapter() {
    }

    /** Replaces the rows (null means none) and redraws. */
    public void setData(List<T> list) {
        data = new ArrayList<>();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The same as setData. */
    public void setItems(List<T> list) {
        setData(list);
    }

    /** Appends rows and redraws. */
    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
