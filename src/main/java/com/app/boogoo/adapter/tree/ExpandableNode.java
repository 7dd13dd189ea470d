/*
 * Tree node over a string map; binding records the holder and shows the map's "text" entry in
 * R.id.item_goodstuff.
 */
package com.app.boogoo.adapter.tree;

import com.app.boogoo.R;

import java.util.Map;

public class ExpandableNode extends TreeNode<Map<String, String>> {

    /**
     * 数据绑定
     * @param viewHolder
     */
    @Override
	public void bind(ViewHolder viewHolder) {
		super.setViewHolder(viewHolder);
		
		viewHolder.setText2(R.id.item_goodstuff, value.get("text"));
	}
}
