/*
 * Generic RecyclerView adapter holding a data list and one item click listener; creating and
 * binding holders are left empty here. The inflater comes from App.appContext rather than from a
 * passed Context. onClick reads the clicked view's tag as the item, so rows must carry the item as
 * their tag and have this adapter as their click listener.
 */
package com.app.boogoo.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.application.App;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器封装，支持设置数据和点击事件
 * 
 * OnItemClickListener          列表项中的点击事件接收
 */
public class MyRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements View.OnClickListener {
	
	protected OnItemClickListener<T> clickListener = null;

	protected LayoutInflater inflater;

	protected List<T> data = new ArrayList<>();

	public MyRecyclerAdapter() {
		inflater = LayoutInflater.from(App.appContext);//设置布局的加载
	}

	public void setOnItemClickListener(OnItemClickListener<T> onViewClickListener) {
		clickListener = onViewClickListener;
	}

	public void setData(List<T> list) {//设置数据
		data = list;
		notifyDataSetChanged();
	}

	public void addData(List<T> list) {//加载更多数据
		data.addAll(list);
		// Appends to the current list and rebinds the whole list rather than only the added range.
		notifyDataSetChanged();
	}

	@Override
	public V onCreateViewHolder(ViewGroup parent, int viewType) {
		return null;
	}
	
	@Override
	public void onBindViewHolder(V holder, int position) {
	}

	@Override
	public int getItemCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public void onClick(View view) {
		if (clickListener != null)
			clickListener.onItemClick(view, (T) view.getTag());
	}


	
	public static interface OnItemClickListener<T> {
		void onItemClick(View view, T data);
	}
}
