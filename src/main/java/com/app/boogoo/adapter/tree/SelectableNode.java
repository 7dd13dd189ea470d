/*
 * Tree node over a string map that binds like ExpandableNode; TreeAdapter reads isSelected when
 * binding to restore a row's highlight.
 */
package com.app.boogoo.adapter.tree;

import com.app.boogoo.R;

import java.util.Map;

public class SelectableNode extends TreeNode<Map<String, String>> {

    private boolean selected; //是否选中

    /**
     * 数据绑定
     * @param viewHolder
     */
    @Override
	public void bind(ViewHolder viewHolder) {
		super.setViewHolder(viewHolder);
		
		viewHolder.setText2(R.id.item_goodstuff, value.get("text"));
	}

    public boolean isSelected() {
        return selected;
    }
}
