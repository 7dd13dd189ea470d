/*
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them, in one flat list of positions. getItemViewType encodes each position's kind into
 * separate int ranges, and onCreateViewHolder decodes a type back into a header index, a footer
 * index or the wrapped adapter's own type. An observer registered on the wrapped adapter in the
 * constructor forwards its change events, shifted by the header count, so the wrapper's positions
 * stay in step. Header and footer rows get plain holders and are only stretched across a staggered
 * grid; all other binding goes to the wrapped adapter.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Header types start at MIN_VALUE, footer types at MIN_VALUE / 2, wrapped adapter types are shifted by MAX_VALUE / 2
    private static final int VIEW_TYPE_HEADER_START = Integer.MIN_VALUE;
    /**
     * Leaves roughly 2^30 header types between MIN_VALUE and the first footer type.
     */
    private static final int VIEW_TYPE_FOOTER_START = Integer.MIN_VALUE / 2;
    private static final int VIEW_TYPE_ADAPTER_OFFSET = Integer.MAX_VALUE / 2;

    /**
     * Supplies the items that sit between headers and footers; its positions are offset by
     * getHeaderCount() everywhere in this class.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    /**
     * Headers in display order; a header's index here equals its position and its view type minus
     * VIEW_TYPE_HEADER_START.
     */
    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        // This registration keeps the wrapper's notifications in step with the changes the wrapped
        // adapter reports.
        wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * Turns wrapped positions into wrapper positions by adding the header count, leaving the
     * counts unchanged; with 2 headers, an insert at wrapped position 0 is announced at position
     * 2.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            HeaderAndFooterRecyclerViewAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            HeaderAndFooterRecyclerViewAdapter.this.notifyItemRangeChanged(HeaderAndFooterRecyclerViewAdapter.this.getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            HeaderAndFooterRecyclerViewAdapter.this.notifyItemRangeInserted(HeaderAndFooterRecyclerViewAdapter.this.getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            HeaderAndFooterRecyclerViewAdapter.this.notifyItemRangeRemoved(HeaderAndFooterRecyclerViewAdapter.this.getHeaderCount() + positionStart, itemCount);
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types lie in [MIN_VALUE, MIN_VALUE + headerCount), so this test comes first; type
        // MIN_VALUE + 1 maps to headerViews.get(1).
        if(viewType < VIEW_TYPE_HEADER_START + getHeaderCount()) {
            return new ViewHolder(headerViews.get(viewType - VIEW_TYPE_HEADER_START));
        } else if (viewType >= VIEW_TYPE_FOOTER_START && viewType < VIEW_TYPE_ADAPTER_OFFSET){
            return new ViewHolder(footerViews.get(viewType - VIEW_TYPE_FOOTER_START));
        }
        // Any other type came from the wrapped adapter shifted up by the offset, so the shift is
        // undone before delegating.
        return wrappedAdapter.onCreateViewHolder(parent, viewType - VIEW_TYPE_ADAPTER_OFFSET);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int headerCount = getHeaderCount();
        // Only positions inside the wrapped block are delegated, with the header count removed;
        // with 2 headers, position 2 binds wrapped item 0.
        if (position >= headerCount && position < wrappedAdapter.getItemCount() + headerCount){
            wrappedAdapter.onBindViewHolder(holder, position - headerCount);
        } else {
            // Header and footer views are already built, so their only binding is to span every
            // column of a staggered grid.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Headers, then wrapped items, then footers make up the whole list.
        return getHeaderCount() + getFooterCount() + wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        final int adapterCount = wrappedAdapter.getItemCount();
        final int headerCount = getHeaderCount();
        if (position < headerCount) {
            return VIEW_TYPE_HEADER_START + position;
        } else if (headerCount <= position && position < headerCount + adapterCount) {
            // Takes the wrapped adapter's own type and moves it above the header and footer
            // ranges.
            int type = wrappedAdapter.getItemViewType(position - headerCount);
            // Rejects wrapped types at or above the offset, so adding the offset cannot run past
            // Integer.MAX_VALUE.
            if (type >= VIEW_TYPE_ADAPTER_OFFSET)
                throw new IllegalArgumentException("your adapter's return value of getViewTypeCount() must < Integer.MAX_VALUE / 2");
            return type + VIEW_TYPE_ADAPTER_OFFSET;
        } else {
            // With 2 headers and 5 items, position 7 is footer 0 and gets type MIN_VALUE / 2.
            return VIEW_TYPE_FOOTER_START + position - headerCount - adapterCount;
        }
    }

    /**
     * Plain holder around an existing header or footer view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
