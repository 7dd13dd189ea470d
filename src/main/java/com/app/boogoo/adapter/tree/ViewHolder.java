/*
 * Holds a tree row view and caches its child views by id, so binding the row again skips
 * findViewById. create inflates the given layout id, which TreeAdapter passes in as the view type.
 */
package com.app.boogoo.adapter.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private SparseArray<View> views;
    View itemView;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    /**
     * @param context    上下文对象
     * @param parent     父布局
     * @param layoutId   该分组的item的layout id
     * @return
     */
    public static ViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, view);
    }

    /**
     * 设置 TextView 的文本
     *
     * @param viewId
     * @param text
     * @return
     */
    public ViewHolder setText2(int viewId, CharSequence text) {
        // The view with this id must be a TextView or the cast fails; returning this lets calls be
        // chained.
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 按id查找视图，并用SparseArray缓存查找结果
     *
     * @param viewId
     * @param <T>
     * @return
     */
    private <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found is stored as null, so lookups for it repeat findViewById every
        // time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
