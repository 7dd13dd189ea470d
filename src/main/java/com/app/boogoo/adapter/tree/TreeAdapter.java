/*
 * Shows a tree as a flat RecyclerView list. visibleNodes starts as a copy of the top-level nodes
 * and grows when an expandable node's children are inserted below it. Only one branch is open at a
 * time: expanding collapses the top-level nodes, clears highlighted rows and removes the children
 * shown before. Selection lives only in each row view's selected state, and every click is also
 * passed to the node click listener.
 */
package com.app.boogoo.adapter.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形结构列表适配器
 * 点击可展开的节点时展开其子节点，点击可选中的节点时设置选中状态
 */
public class TreeAdapter<T extends TreeNode> extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<T> allNodes;
    private List<T> visibleNodes;
    private List<T> childNodes;//当前展开显示的子节点
    private OnNodeClickListener nodeClickListener;

    public TreeAdapter(Context context, List<T> nodes) {
        this.context = context;
        this.allNodes = nodes;
        // A copy, so inserting children never changes the caller's list that allNodes refers to.
        this.visibleNodes = new ArrayList<>(nodes);
    }

    public void setOnNodeClickListener(OnNodeClickListener nodeClickListener) {
        this.nodeClickListener = nodeClickListener;
    }

    /**
     * 点开某个父节点
     * 1 收起所有父节点
     * 2 清空所有选中
     * 3 显示, 展开该节点的子节点
     * 4 给该节点添加展开标志
     *
     * @param position
     */
    private void expandNode(int position) {
        TreeNode node = visibleNodes.get(position);
        // Clicking an already expanded node does nothing, as does any node that is not an
        // expandable ExpandableNode.
        if (!(node instanceof ExpandableNode) || !node.isExpandable())//不是父节点， 不能展开
            return;

        ExpandableNode expandableNode = (ExpandableNode) node;//判断当前节点是可展开的，后面展开所有子节点
        boolean isExpand = expandableNode.isExpanded();//是否已展开
        List childNodeSource = expandableNode.getChildren();//当前节点的所有子节点
        if (!isExpand) {
            collapseAll();//1 收起所有的父节点
            clearSelection();//2 清空所有选中
            // New children go directly after the clicked node, and only then are the earlier
            // children taken out, which can move the clicked node up.
            visibleNodes.addAll(position + 1, childNodeSource);//3 显示，展开该节点的子节点，添加在当前节点的下面
            expandableNode.setExpanded(true);
            if (childNodes != null && childNodes.size() > 0)
                visibleNodes.removeAll(childNodes);//先将以前显示出来的子节点都移除
            childNodes = childNodeSource;//更新子节点

            // The whole list is rebound because rows are both inserted and removed.
            notifyDataSetChanged();
        }
    }

    /**
     * 收起所所有父节点
     */
    private void collapseAll() {
        if (allNodes == null)
            return;

        // Only the top-level list is reset; nested nodes keep their expanded flag.
        for (int i = 0; i < allNodes.size(); i++) {
            allNodes.get(i).setExpanded(false);
        }
    }

    /**
     * 清空所有选中标志
     */
    private void clearSelection() {
        if (visibleNodes == null)
            return;

        for (int i = 0; i < visibleNodes.size(); i++) {
            TreeNode node = visibleNodes.get(i);
            // Clears the highlight on the row view last bound to each selectable node; the node's
            // own selected field is left as it is.
            if (node instanceof SelectableNode) {
                if (node.getViewHolder() != null)
                    node.getViewHolder().itemView.setSelected(false);
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(parent.getContext(), parent, viewType);//这里viewType是按照类型的分配的layout布局
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {//数据绑定
        final TreeNode node = visibleNodes.get(position);//绑定数据
        node.bind(holder);

        //设置选中label， 这个前提是继承的SelectableNode类
        holder.itemView.setSelected(false);
        if (node instanceof SelectableNode) {
            if (((SelectableNode) node).isSelected())
                node.getViewHolder().itemView.setSelected(true);
        }

        //点击时展开父节点或设置选中
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (node instanceof ExpandableNode) {
                    // The holder's current position is used because expanding can move this row
                    // after it was bound.
                    expandNode(holder.getAdapterPosition());
                } else if (node instanceof SelectableNode) {
                    clearSelection();
                    view.setSelected(true);
                }

                if (nodeClickListener != null)
                    nodeClickListener.onNodeClick(node);
            }
        });
    }


    @Override
    public int getItemCount() {
        return visibleNodes == null ? 0 : visibleNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type doubles as the layout id that onCreateViewHolder inflates, so it must be a
        // layout resource.
        return visibleNodes.get(position).getItemType();
    }


    public interface OnNodeClickListener {
        void onNodeClick(TreeNode node);
    }
}
