/*
 * Shows recommended products in rows of picture, name, price, buyer count and profit, one
 * RecommendProductBean from the inherited data list per row. createHolder inflates the single row
 * layout with the adapter as click listener. bindHolder fills the views and tags the row with its
 * entry.
 */
package com.app.boogoo.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.util.ImageUrlUtils;
import com.app.boogoo.widget.SqureImageView;
import com.app.libcommon.util.StringUtils;

public class ShopMyRecommendAdapter extends MyRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ViewHolder holder = createHolder(viewGroup, position);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.item_shop_myrecommend, viewGroup, false);
        itemView.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Entries must be RecommendProductBean or null. A null entry leaves a reused row
        // unchanged.
        RecommendProductBean item = (RecommendProductBean) data.get(position);
        if (item != null) {
            // A blank cover URL clears the previous image on a reused row.
            if (StringUtils.isNotBlank(item.getCoverurl())) {
                // The cover URL is passed through ImageUrlUtils.appendWidth250 before it is parsed
                // into a Uri.
                holder.mProductImg.setImageURI(Uri.parse(ImageUrlUtils.appendWidth250(item.getCoverurl())));
            } else {
                holder.mProductImg.setController(null);
            }
            holder.mProductName.setText(item.getName());
            // For example, a sales number of 5 shows as "5人购买".
            holder.mProductPeopleCount.setText(item.getSalesnum() + "人购买");
            // The two small tags render the ￥ sign two steps smaller than the price, so a price of
            // 99 shows as ￥99 with a reduced sign.
            holder.mProductPrice.setText(Html.fromHtml("<small><small>￥</small></small>" + item.getPrice()));
            holder.itemView.setTag(data.get(position));
            // A blank commission hides the profit text but keeps its space with INVISIBLE. A value
            // of 10 shows as "利润：10".
            if (StringUtils.isNotBlank(item.getCommissoin())) {
                holder.mProductArea.setText("利润：" + item.getCommissoin());
                holder.mProductArea.setVisibility(View.VISIBLE);
            } else {
                holder.mProductArea.setVisibility(View.INVISIBLE);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_area)
        TextView mProductArea;
        @BindView(R.id.product_img)
        SqureImageView mProductImg;
        @BindView(R.id.product_name)
        TextView mProductName;
        @BindView(R.id.product_people_count)
        TextView mProductPeopleCount;
        @BindView(R.id.product_price)
        TextView mProductPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
