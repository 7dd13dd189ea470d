/*
 * Tag adapter for a flow layout. The no-argument constructor starts from an empty list, and
 * replaceData swaps in a new list and redraws through notifyDataChanged.
 */
package com.app.boogoo.adapter.base;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签适配器封装
 */
public class FlowTagAdapter<T> extends TagAdapter<T> {
	
	public FlowTagAdapter() {
		super(new ArrayList<T>());
	}
	
	public FlowTagAdapter(List<T> data) {
		super(data);
	}
	
	public void replaceData(List<T> data) {
		setData(data);
		notifyDataChanged();
	}

	@Override
	public View getView(FlowLayout parent, int position, T data) {
		return null;
	}
	
}
