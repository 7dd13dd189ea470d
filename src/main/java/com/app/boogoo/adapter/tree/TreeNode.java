/*
 * Base for rows of the tree list: stores a value, a child list, expand flags and an item type that
 * TreeAdapter inflates as the layout id. bind must fill the given holder and record it with
 * setViewHolder. The adapter later reads that holder to change the row's selected state.
 */
package com.app.boogoo.adapter.tree;

import java.util.List;

/**
 * 树形列表的节点
 *
 * @param <T>
 */
public abstract class TreeNode<T> {
    //item的类型
    private int itemType;
    //是否展开
    private boolean expanded;
    //是否可以展开
    private boolean expandable;
    //该节点的所有child
    private List<TreeNode> children;

    protected T value;
    //用于展示的viewHolder
    private ViewHolder viewHolder;

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }


    public abstract void bind(ViewHolder viewHolder);

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * These children are inserted as they are into the adapter's visible list when this node
     * expands.
     */
    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

}
