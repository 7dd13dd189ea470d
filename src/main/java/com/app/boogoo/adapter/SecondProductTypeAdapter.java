/*
 * Lists brands as rows whose selected state mirrors each BrandBean's brandstate. The adapter is
 * the click listener of every row, and each row carries its bean in its tag. clearSelection resets
 * all brand states without redrawing.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.BrandBean;

import java.util.ArrayList;
import java.util.List;

public class SecondProductTypeAdapter extends MyRecyclerAdapter<BrandBean, RecyclerView.ViewHolder> {

    private List<View> itemViews = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast always holds, because onCreateViewHolder only ever returns this adapter's
        // ViewHolder.
        bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params in the XML are not applied.
        View view = inflater.inflate(R.layout.item_second_product_type, null);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        BrandBean item = data.get(position);
        holder.mItemType.setText(item.getBrandname());
        // The selected state is set on every bind so that recycled rows do not keep an earlier
        // brand's highlight.
        if (item.isBrandstate()) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        // The tag holds the bean so that a click on the row can identify the brand.
        holder.itemView.setTag(item);
    }

    /**
     * Only the data changes. The caller has to refresh the list for the rows to lose their
     * highlight.
     */
    public void clearSelection() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setBrandstate(false);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View     mLine;
        @BindView(R.id.item_type)
        TextView mItemType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
