/*
 * Shows history entries as order-style rows: a top section with the anchor's name, avatar and
 * status, and below it one small product view for each item in the entry's collect list. Rows are
 * inflated once per holder, but the product views are rebuilt on every bind. Tapping a product
 * reports the entry and that product's link through OnProductClickListener, while the row itself
 * uses this adapter as its click listener. The order layout's total price and buttons are always
 * hidden here.
 */
package com.app.boogoo.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.OrderBean;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class HistoryProductAdapter extends MyRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    /**
     * Callback for a tap on one product inside a row, given the whole entry and that product's
     * link.
     */
    public interface OnProductClickListener {
        void onProductClick(OrderBean orderBean, String link);
    }

    /**
     * Null until setOnItemClickListener is called; product taps are ignored while it is null.
     */
    private OnProductClickListener clickListener2;

    public void setOnItemClickListener(OnProductClickListener l) {
        this.clickListener2 = l;
    }

    public ViewHolder createOrderViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_order_layout,null);
        view.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindOrderViewHolder(ViewHolder holder, int position){
        OrderBean orderBean = (OrderBean) data.get(position);

        // A missing avatar URL clears the image left by a recycled row.
        if(StringUtils.isNotEmpty(orderBean.getHeadurl())){
            holder.mOrderShopOwnerImg.setImageURI(Uri.parse(orderBean.getHeadurl()));
        }else{
            holder.mOrderShopOwnerImg.setImageURI((Uri) null);
        }
        holder.mOrderStatus.setText(orderBean.getStatename());
        holder.mOrderShopname.setText(orderBean.getAnchorname());

        // Holders are reused, so the previous entry's product views are removed before this
        // entry's are added; otherwise products from earlier entries would pile up.
        holder.mProductLayout.removeAllViews();
        // An absent or empty list leaves the product area empty.
        if( orderBean.getCollectlist() != null &&  orderBean.getCollectlist().size() > 0){
            for (int i = 0; i < orderBean.getCollectlist().size(); i++){
                OrderBean.ProlistBean prolistBean = (OrderBean.ProlistBean) orderBean.getCollectlist().get(i);
                // Each product gets a freshly inflated view, so a product without a cover just
                // shows the layout's default image.
                View view = inflater.inflate(R.layout.item_history_product,null);
                SimpleDraweeView mImg = (SimpleDraweeView) view.findViewById(R.id.order_product_img);
                TextView mName = (TextView) view.findViewById(R.id.order_product_name);
                TextView mPrice = (TextView) view.findViewById(R.id.order_product_price);
                TextView mNum = (TextView) view.findViewById(R.id.order_product_number);

                if(StringUtils.isNotEmpty(prolistBean.getCoverurl())){
                    mImg.setImageURI(Uri.parse(com.app.boogoo.util.StringUtils.appendWidth150(prolistBean.getCoverurl())));
                }
                // Sales and price go through %s, so each value appears in its string form; a price
                // of 12.5 becomes ￥12.5.
                mNum.setText(String.format("销量：%s",prolistBean.getSalesnum()));
                mName.setText(prolistBean.getName());
                mPrice.setText(String.format("￥%s",prolistBean.getPrice()));
                // The lambda captures this entry and this product, so each product view reports
                // its own link.
                view.setOnClickListener(v -> notifyProductClicked(orderBean, prolistBean, v));
                holder.mProductLayout.addView(view);
            }
        }

        // History rows reuse the order layout but show no total price or action buttons.
        holder.mOrderProductTotalPrice.setVisibility(View.GONE);
        holder.mButtonLayout.setVisibility(View.GONE);

        // An anchor id that is empty or "0" hides the top section.
        if(TextUtils.isEmpty(orderBean.getAnchorid()) || "0".equals(orderBean.getAnchorid())){
            holder.mTopLayout.setVisibility(View.GONE);
        }else{
            holder.mTopLayout.setVisibility(View.VISIBLE);
        }

        // The row carries its entry as a tag for code that receives the row view.
        holder.itemView.setTag(orderBean);
    }


    void notifyProductClicked(OrderBean orderBean, OrderBean.ProlistBean prolistBean, View v) {
        if (clickListener2 != null) {
            clickListener2.onProductClick(orderBean ,prolistBean.getLink());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_top_layout)
        RelativeLayout mTopLayout;
        @BindView(R.id.order_shopname)
        TextView mOrderShopname;
        @BindView(R.id.order_status)
        TextView mOrderStatus;
        @BindView(R.id.order_shopowner_img)
        SimpleDraweeView mOrderShopOwnerImg;

        @BindView(R.id.product_layout)
        LinearLayout mProductLayout;
        @BindView(R.id.order_product_total_price)
        TextView mOrderProductTotalPrice;
        @BindView(R.id.button_layout)
        LinearLayout mButtonLayout;
        @BindView(R.id.button_one)
        TextView mButtonOne;
        @BindView(R.id.button_two)
        TextView mButtonTwo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
