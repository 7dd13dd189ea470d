/*
 * Fills a RecyclerView row for each collected goods item with a resized image, title, optional
 * shop name, sales count and price. The item bean is left on the row view for the click handling
 * shared through the base adapter.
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
import com.app.boogoo.bean.CollectionGoodsBean;
import com.app.boogoo.util.ImageUrlUtils;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectionGoodsAdapter extends MyRecyclerAdapter<CollectionGoodsBean, CollectionGoodsAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent. Each row registers the adapter itself as its
        // click listener.
        View itemView = inflater.inflate(R.layout.item_collection_goods, null);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base adapter's bind logic runs first, before this row's fields are filled.
        super.onBindViewHolder(holder,position);
        CollectionGoodsBean collectionGoodsBean = data.get(position);
        if(collectionGoodsBean!=null){
            // A blank URL clears the image, so a recycled holder does not keep showing a previous
            // item's picture.
            if(StringUtils.isNotBlank(collectionGoodsBean.imgurl)){
                String imgurl = ImageUrlUtils.appendWidth150(collectionGoodsBean.imgurl);
                holder.mImg.setImageURI(imgurl);
            } else {
                holder.mImg.setImageURI((Uri) null);
            }
            holder.mTitle.setText(collectionGoodsBean.title);
            // Rows without a shop name hide that view entirely, so the layout closes up the space.
            if(StringUtils.isNotBlank(collectionGoodsBean.shopname)){
                holder.mShopname.setText(collectionGoodsBean.shopname);
                holder.mShopname.setVisibility(View.VISIBLE);
            } else {
                holder.mShopname.setVisibility(View.GONE);
            }
            // Example: salesnum 12 shows as 销量：12件.
            holder.mSalesnum.setText("销量：" + collectionGoodsBean.salesnum +"件");
            // The two nested small tags shrink the ￥ sign relative to the price digits.
            holder.mPrice.setText(Html.fromHtml("<small><small>￥</small></small>"+collectionGoodsBean.price));
            // The bean is stored as the row's tag so a click on the row can find its item.
            holder.itemView.setTag(collectionGoodsBean);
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
            ButterKnife.bind(this,itemView);
        }
    }
}
