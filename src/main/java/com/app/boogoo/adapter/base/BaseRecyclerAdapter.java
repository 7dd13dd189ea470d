/*
 * Binds a list of items to a RecyclerView through data binding, with optional header views placed
 * before the items and footer views after them. Adapter positions run headers, then data, then
 * footers, and each method converts an adapter position to a data index by subtracting
 * headerCount. Each bound item is stored as its row view's tag, which the click and bind callbacks
 * read back. When attached, the adapter makes header and footer rows fill a whole grid row. If a
 * load-more listener was set beforehand, it also watches scrolling and asks for more data once the
 * last row is shown.
 */
package com.app.boogoo.adapter.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.adapter.ViewHolder.RecyclerViewHolder;
import com.app.boogoo.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器封装，支持数据绑定和点击事件，支持上拉刷新
 * 
 * OnViewClickListener          列表项中的点击事件接收（限点击数据绑定视图中的view）
 * OnItemBindListener           列表项数据绑定接口
 * OnItemPositionClickListener  列表项中带position的点击事件接收
 * OnLoadMoreListener           上拉刷新回调接口
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements View.OnClickListener {
	
	protected OnViewClickListener<T> clickListener = null;
	protected OnItemBindListener<T> bindListener = null;
	protected OnItemPositionClickListener<T> positionClickListener = null;

	protected LayoutInflater inflater;

	/**
	 * layoutId is the layout inflated for every data row; variableId is the binding variable that
	 * receives the item, and it is skipped unless positive.
	 */
	private int layoutId;
	private int variableId;

	private OnLoadMoreListener loadMoreListener;

	private boolean loadComplete;

	// 头部和脚部
	private int headerViewIndex = 0;
	/**
	 * Counts holders created for footers; taken modulo footerViews.size() to pick which footer
	 * view a new holder wraps.
	 */
	private int footerViewIndex = 0;
	/**
	 * headerCount and footerCount follow the sizes of headerViews and footerViews, and all
	 * position arithmetic uses them.
	 */
	private int headerCount = 0;
	private int footerCount = 0;
	private ArrayList<View> headerViews = new ArrayList<>(); //头布局
	private ArrayList<View> footerViews = new ArrayList<>(); //尾布局
	private int insertPosition = 0;//插入数据的位置
	private int extraCount = 0;
	private boolean loadMoreEnabled = true;

	private boolean loadingMore = false;
	
	private Context context;

	protected List<T> data = new ArrayList<>();//每个adapter的数组都不一样
	
	public BaseRecyclerAdapter(Context context, int layoutId, int variableId) {
		this.layoutId = layoutId;
		this.variableId = variableId;
		this.context = context;
		inflater = LayoutInflater.from(context);//设置布局的加载
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		loadMoreListener = onLoadMoreListener;
	}

	public void setOnItemClickListener(OnViewClickListener<T> onViewClickListener) {
		clickListener = onViewClickListener;
	}
	
	public void setOnItemBindListener(OnItemBindListener<T> onItemBindListener) {
		bindListener = onItemBindListener;
	}

	public void setOnItemPositionClickListener(OnItemPositionClickListener<T> onItemPositionClickListener) {
		this.positionClickListener = onItemPositionClickListener;
	}

	/**
	 * Keeps the given list itself, not a copy, so later addData calls append into the caller's
	 * list; the count and bind methods tolerate null.
	 */
	public void setData(List<T> list) {//设置数据
		data = list;
		notifyDataSetChanged();
	}

	public void addData(List<T> list) {//加载更多数据
		// New items go after the headers and existing data: with 2 headers and 10 items the
		// inserted range starts at position 12. data must not be null here.
		insertPosition = data.size() + headerCount;
		data.addAll(list);
		notifyItemRangeInserted(insertPosition, list.size());  //通知插入的位置
	}

	public List<T> getData() {
		return data;
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerViewHolder viewHolder;
		// 101 and 102 are reserved view types for headers and footers, so item view types must
		// avoid them.
		// A holder made again for a header or footer (a re-attached list starts over) takes the
		// views in turn from the first one.
		if (viewType == 101) {//头数据预留的type
			viewHolder = new RecyclerViewHolder(headerViews.get(headerViewIndex % headerViews.size()));
			headerViewIndex++;
		} else if (viewType == 102) {//尾数据预留的type
			viewHolder = new RecyclerViewHolder(footerViews.get(footerViewIndex % footerViews.size()));
			footerViewIndex++;
		} else {
			ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
			viewHolder = new RecyclerViewHolder(binding.getRoot());
			viewHolder.setBinding(binding);
			viewHolder.itemView.setOnClickListener(this);
		}
		return viewHolder;//最后就创建了ViewHolder
	}
	
	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		// Header and footer rows have no binding and are skipped; with 1 header and 3 items only
		// positions 1 to 3 are bound, to data indexes 0 to 2.
		if (position < headerCount || data == null || position >= data.size()+headerCount) {
			return;
		}
		ViewDataBinding binding = holder.getBinding();//这是每个消息的ViewDataBinding
		// With variableId zero or negative nothing is set on the binding, and filling the row is
		// left to the bind listener.
		if (variableId > 0) {
			binding.setVariable(variableId, data.get(position - headerCount));
		}
		// The item is kept as the view's tag so onClick and the listeners can get it back without
		// the position.
		holder.itemView.setTag(data.get(position - headerCount));
		if (bindListener != null) {
			bindListener.onItemBind(holder.itemView, position, (T) holder.itemView.getTag());
		}
		// This replaces the adapter's own click listener set in onCreateViewHolder, so on these
		// rows the position callback fires instead of OnViewClickListener. The position is the one
		// captured at bind time, headers included.
		if (positionClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onItemClick(holder, position, view);
				}
			});
		}
	}

	private void onItemClick(RecyclerViewHolder viewHolder, int position, View view) {
		positionClickListener.onItemPositionClick(viewHolder.itemView, position, (T) viewHolder.itemView.getTag());
	}

	@Override
	public int getItemCount() {
		return data != null ? data.size()+headerCount+footerCount : headerCount+footerCount;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: 2 headers, 5 items and 1 footer give type 101 for positions 0 and 1, the
		// default type for 2 to 6, and 102 for 7.
		if (headerCount > 0 && position < headerCount) {
			return 101;
		} else if (footerCount > 0 && (data == null || position >= data.size()+headerCount)) {
			return 102;
		} else {
			return super.getItemViewType(position);
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		// Header and footer rows take the full span count so they fill a whole row; data rows take
		// one cell.
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					return (getItemViewType(position) == 101 || getItemViewType(position) == 102) ? gridLayoutManager.getSpanCount() : 1;
				}
			});
		}
		// The scroll listener is added only here, so setOnLoadMoreListener must be called before
		// the adapter is attached.
		addLoadMoreListener(recyclerView, manager);
	}

	private void addLoadMoreListener(RecyclerView recyclerView, RecyclerView.LayoutManager manager) {
		if (loadMoreEnabled && loadMoreListener != null) {
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					// Asks for more once scrolling stops with the last adapter position visible,
					// footers included: with 20 items and 1 footer the count is 21, and a last
					// visible position of 20 matches.
					if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore &&
                            findLastVisiblePosition(manager)+1==getItemCount()) {
						loadMore();
					}
				}
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					// While loadingMore is set, this keeps asking as long as the end stays
					// visible; scrolling away from the end clears the flag.
					if (loadingMore && findLastVisiblePosition(manager)+1==getItemCount()) {
						loadMore();
					} else if (loadingMore) {
						loadingMore = false;
					}
				}
			});
		}
	}

	private void loadMore() {
		if (loadComplete)
			return;

		if (loadMoreListener != null) {
			// Requests from scrolling always pass false.
			loadMoreListener.onLoadMore(false);
		}
	}
	
	private int findLastVisiblePosition(RecyclerView.LayoutManager manager) {
		// Other layout managers give -1. GridLayoutManager takes the LinearLayoutManager branch
		// because it is a subclass. For a staggered grid, the last visible position of each span
		// goes through AppUtils.maxValue.
		int lastVisiblePosition = -1;
		if (manager instanceof LinearLayoutManager)
			lastVisiblePosition = ((LinearLayoutManager)manager).findLastVisibleItemPosition();
		else if (manager instanceof StaggeredGridLayoutManager)
			lastVisiblePosition = AppUtils.maxValue(((StaggeredGridLayoutManager)manager).findLastVisibleItemPositions((int[]) null));
		return lastVisiblePosition;
	}
	
	@Override
	public void onClick(View view) {
		// The item comes from the tag set during binding; this adapter registers itself only on
		// data rows, not on header or footer views.
		if (clickListener != null)
			clickListener.onViewClick(view, (T) view.getTag());
	}
	
	public static interface OnViewClickListener<T> {
		void onViewClick(View view, T data);
	}

	/** 上拉刷新数据回调接口 **/
	public static interface OnLoadMoreListener {
		public void onLoadMore(boolean refresh);
	}
	
	public static interface OnItemBindListener<T> {
		void onItemBind(View view, int position, T data);
	}
	
	public static interface OnItemPositionClickListener<T> {
		void onItemPositionClick(View v, int position, T item);
	}
	//添加头布局
	public void addHeaderView(View headerView) {
		// No change is notified here; the new header appears once the list is next refreshed.
		headerViews.add(headerView);
		this.headerCount ++;
	}
	//添加尾布局
	public void addFooterView(View footerView) {
		footerViews.add(footerView);
		this.footerCount ++;
	}
	//移除尾布局
	public void removeFooterView(View footerView) {
		int index = footerViews.indexOf(footerView);
		if (index >= 0) {
			footerViews.remove(index);
			// The footer's adapter position is headers plus data plus its index: with 1 header, 4
			// items and index 0 it is 5.
			notifyItemRemoved(headerCount+(data == null ? 0 : data.size())+index);//刪除当前footerView
			footerCount--;
		}
	}

}
