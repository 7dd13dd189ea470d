/*
 * Shows mixed search results in one RecyclerView: items of type 1 become anchor rows, and all
 * other items become product rows. getItemViewType chooses the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the item according to the holder it
 * receives. The adapter itself is each row's click listener, and each bound row carries its bean
 * in the view tag.
 */
package com.app.boogoo.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.CommonSearchBean;
import com.app.boogoo.bean.SearchAnchorBean;
import com.app.boogoo.bean.SearchProductBean;
import com.app.boogoo.widget.FrescoSimpleDraweeView;
import com.app.libcommon.util.StringUtils;

/**
 * 搜索的结果列表适配器
 */

public class SearchAdapter extends MyRecyclerAdapter<CommonSearchBean, RecyclerView.ViewHolder> {

    /**
     * Only ordinal() is used: ANCHOR is view type 0 and PRODUCT is 1.
     */
    public enum ItemType {
        ANCHOR, PRODUCT
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than ANCHOR's ordinal gets the product layout.
        if (viewType == ItemType.ANCHOR.ordinal()) {
            // Passing the parent with attach false lets the layout's params apply without adding
            // the view yet.
            View view = inflater.inflate(R.layout.item_search_anchor, parent, false);
            view.setOnClickListener(this);
            holder = new AnchorViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_search_product, parent, false);
            view.setOnClickListener(this);
            holder = new ProductViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CommonSearchBean item = data.get(position);
        if (holder instanceof AnchorViewHolder) {
            final AnchorViewHolder viewHolder = (AnchorViewHolder) holder;
            // The cast depends on getItemViewType: a type-1 item must be a SearchAnchorBean and
            // any other item a SearchProductBean, or binding throws ClassCastException.
            SearchAnchorBean anchorBean = (SearchAnchorBean) item;
            viewHolder.mAnchorName.setText(anchorBean.getNickName());
            // The area text is hidden when it is null, empty or blank, so rows without an area
            // leave no empty gap.
            if (StringUtils.isNotBlank(anchorBean.getArea())) {
                viewHolder.mAnchorArea.setVisibility(View.VISIBLE);
                viewHolder.mAnchorArea.setText(anchorBean.getArea());
            } else {
                viewHolder.mAnchorArea.setVisibility(View.GONE);
            }
            if (StringUtils.isNotBlank(anchorBean.getHeadUrl())) {
                // A non-blank head URL is passed through appendWidth150 before loading.
                viewHolder.mAnchorImg.setImageURI(com.app.boogoo.util.StringUtils.appendWidth150(anchorBean.getHeadUrl()));
            } else {
                // A blank URL clears the controller, so a recycled row drops the previous anchor's
                // picture.
                viewHolder.mAnchorImg.setController(null);
            }

            viewHolder.mAnchorProduct.setText(anchorBean.getProductName());
            holder.itemView.setTag(anchorBean);
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            SearchProductBean productBean = (SearchProductBean) item;
            viewHolder.mProductName.setText(productBean.getName());
            if (StringUtils.isNotBlank(productBean.getCoverurl()))
                viewHolder.mProductImg.setImageURI(com.app.boogoo.util.StringUtils.appendWidth150(productBean.getCoverurl()));
            else
                viewHolder.mProductImg.setController(null);
            // The two small tags shrink only the currency sign, e.g. price 99 is shown as a small
            // "￥" followed by full-size "99".
            viewHolder.mProductPrice.setText(Html.fromHtml("<small><small>￥</small></small>" + productBean.getPrice()));
            viewHolder.mProductOriginalPrice.setText("￥" + productBean.getOriginprice());
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing on
            // the original price.
            viewHolder.mProductOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The sales count is followed by the "people bought" suffix, e.g. 25 is shown as
            // "25人已购买".
            viewHolder.mProductPayPeople.setText(productBean.getSalesnum() + "人已购买");
            holder.itemView.setTag(productBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a type of exactly 1 means anchor; every other value, including 0, is shown as a
        // product.
        if (data.get(position).getType() == 1)
            return ItemType.ANCHOR.ordinal();
        else
            return ItemType.PRODUCT.ordinal();
    }

    class AnchorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.anchor_img)
        FrescoSimpleDraweeView mAnchorImg;
        @BindView(R.id.anchor_name)
        TextView               mAnchorName;
        @BindView(R.id.anchor_product)
        TextView               mAnchorProduct;
        @BindView(R.id.anchor_area)
        TextView               mAnchorArea;
        @BindView(R.id.anchor_live_status)
        TextView               mAnchorLiveStatus;

        AnchorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        FrescoSimpleDraweeView mProductImg;
        @BindView(R.id.product_name)
        TextView      mProductName;
        @BindView(R.id.product_price)
        TextView      mProductPrice;
        @BindView(R.id.product_original_price)
        TextView      mProductOriginalPrice;
        @BindView(R.id.product_pay_people)
        TextView      mProductPayPeople;

        ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
