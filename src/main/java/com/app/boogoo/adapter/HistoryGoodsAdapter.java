/*
 * Shows browsing-history goods as RecyclerView rows, using the base adapter's inflater, data list
 * and click handling. Each row is inflated from the collection-goods layout with this adapter as
 * its click listener, then filled from the HistoryGoodBean at the same position.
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
import com.app.boogoo.bean.HistoryGoodBean;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 *
 * 历史记录 商品Adapter
 *
 */
public class HistoryGoodsAdapter extends MyRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodViewHolder(parent, viewType);
    }

    public ViewHolder createGoodViewHolder(ViewGroup parent, int viewType){
        // Inflated without a parent, so the row does not take layout params from the RecyclerView.
        View view = inflater.inflate(R.layout.item_collection_goods,null);
        view.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindGoodViewHolder(ViewHolder holder, int position){
        // Lets the base adapter do its own binding before the goods fields are filled.
        super.onBindViewHolder(holder,position);

        HistoryGoodBean goodBean = (HistoryGoodBean) data.get(position);
        if(goodBean != null){
            // An empty cover URL clears the image, so a recycled row does not keep the previous
            // item's picture.
            if(StringUtils.isNotEmpty(goodBean.getCoverurl())){
                holder.mImg.setImageURI(com.app.boogoo.util.StringUtils.appendWidth150(goodBean.getCoverurl()));
            }else{
                holder.mImg.setImageURI((Uri) null);
            }
            holder.mTitle.setText(goodBean.getName());
            // The shop name view of the shared layout is hidden for history goods.
            holder.mShopname.setVisibility(View.GONE);
            holder.mSalesnum.setText("销量："+goodBean.getSalesnum()+"件");
            // The currency sign sits inside two small tags, so Html.fromHtml renders it smaller
            // than the price digits.
            holder.mPrice.setText(Html.fromHtml("<small><small>￥</small></small>" +goodBean.getPrice()));
            // The row carries its bean as a tag; the row's click listener is this adapter.
            holder.itemView.setTag(goodBean);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        SimpleDraweeView mImg;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.shopname)
        TextView mShopname;
        @BindView(R.id.salesnum)
        TextView mSalesnum;
        @BindView(R.id.price)
        TextView mPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
