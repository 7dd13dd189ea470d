/*
 * Holds a RecyclerView row view and, for data rows, the data binding of its layout;
 * BaseRecyclerAdapter leaves the binding null for header and footer views.
 */
package com.app.boogoo.adapter.ViewHolder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
	
	private ViewDataBinding binding;
	
	public RecyclerViewHolder(View itemView) {
		super(itemView);
	}

	public ViewDataBinding getBinding() {
		return binding;
	}
	
	public void setBinding(ViewDataBinding binding) {
		this.binding = binding;
	}
}
