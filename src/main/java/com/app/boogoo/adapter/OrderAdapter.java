/*
 * Shows a list of orders, one card per order, with the shop avatar, status, a nested list of
 * products, a summary line and up to two action buttons chosen by the order state. Rows are
 * created by onCreateItemViewHolder, which registers the adapter itself as the card's click
 * listener. They are filled by bindViewHolder, which also wires each button to a small handler.
 * Those handlers forward to the one OrderActionListener set through setOnItemClickListener and do
 * nothing while it is null. The data list and the inflater are inherited from MyRecyclerAdapter.
 */
package com.app.boogoo.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.util.ImageUrlUtils;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderAdapter extends MyRecyclerAdapter<OrderBean, RecyclerView.ViewHolder> {

    /**
     * Receives every order action. It is null until setOnItemClickListener is called, and each
     * handler checks it before use.
     */
    private OrderActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this class's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OrderActionListener listener) {
        this.listener = listener;
    }

    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_layout, null);
        // The adapter itself handles clicks on the whole card, and bindViewHolder stores the bound
        // order in this same view's tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        final OrderBean data = this.data.get(position);
        // With no head URL the controller is cleared, so a recycled row does not keep the previous
        // order's avatar.
        if (StringUtils.isNotEmpty(data.getHeadurl()))
            holder.mOrderShopOwnerImg.setImageURI(Uri.parse(data.getHeadurl()));
        else
            holder.mOrderShopOwnerImg.setController(null);
        holder.mOrderStatus.setText(data.getStatename());
        holder.mOrderShopname.setText(data.getAnchorname());
        // Rows are recycled, so product views from the order bound before are removed first.
        // Without this, each rebind would append to the old ones.
        holder.mProductLayout.removeAllViews();
        // Sums item quantities across products, not the number of product lines: nums "2" and "3"
        // give 5. A num that is not an integer string makes Integer.valueOf throw
        // NumberFormatException.
        int total = 0;
        if (null != data.getProlist() && data.getProlist().size() > 0) {
            for (int i = 0; i < data.getProlist().size(); i++) {
                OrderBean.ProlistBean prolist = data.getProlist().get(i);
                total = total + Integer.valueOf(prolist.getNum());
                View inflate = inflater.inflate(R.layout.item_order_product_layout, null);
                SimpleDraweeView orderProductImg = (SimpleDraweeView) inflate.findViewById(R.id.order_product_img);
                TextView orderProductName = (TextView) inflate.findViewById(R.id.order_product_name);
                TextView orderProductIntroduce = (TextView) inflate.findViewById(R.id.order_product_introduce);
                TextView orderProductPrice = (TextView) inflate.findViewById(R.id.order_product_price);
                TextView orderProductNumber = (TextView) inflate.findViewById(R.id.order_product_number);
                // Cover and attribute text are set only when present. Each product view is freshly
                // inflated, so a missing value leaves the layout's default.
                if (StringUtils.isNotEmpty(prolist.getCoverurl()))
                    orderProductImg.setImageURI(Uri.parse(ImageUrlUtils.formatUrl(prolist.getCoverurl())));
                if (StringUtils.isNotEmpty(prolist.getAttrdesc()))
                    orderProductIntroduce.setText(prolist.getAttrdesc());
                orderProductNumber.setText(String.format("x%s", prolist.getNum()));
                orderProductName.setText(prolist.getName());
                orderProductPrice.setText(String.format("￥%s", prolist.getPrice()));
                holder.mProductLayout.addView(inflate);
            }
        }
        // The lambda captures this row's order, so a tap on the product area reports the order
        // bound at that moment.
        holder.mProductLayout.setOnClickListener(view -> onProductsClick(data, view));
        holder.itemView.setTag(data);
        String total_str = "";
        // The order state picks the buttons. "0" shows cancel and pay; "1" shows only remind
        // shipment; "2" shows track parcel and confirm receipt; "3" shows only review. Any other
        // value, null included, hides the whole button bar. For state "0" with total 5 and
        // totalprice 99, the summary reads 共5件商品 需付款：￥99; every other state uses 实付款 instead.
        if ("0".equals(data.getOrderstate())) {
            //待付款
            total_str = "共" + total + "件商品 需付款：￥" + data.getTotalprice();
            holder.mButtonLayout.setVisibility(View.VISIBLE);
            holder.mButtonOne.setVisibility(View.VISIBLE);
            holder.mButtonTwo.setVisibility(View.VISIBLE);
            holder.mButtonOne.setText("取消订单");
            holder.mButtonOne.setOnClickListener(view -> onCancelOrderClick(data, view));
            holder.mButtonTwo.setText("去支付");
            holder.mButtonTwo.setOnClickListener(view -> onPayClick(data, view));
        } else if ("1".equals(data.getOrderstate())) {
            //待发货
            total_str = "共" + total + "件商品 实付款：￥" + data.getTotalprice();
            holder.mButtonLayout.setVisibility(View.VISIBLE);
            holder.mButtonOne.setVisibility(View.GONE);
            holder.mButtonTwo.setVisibility(View.VISIBLE);
            holder.mButtonTwo.setText("提醒发货");
            // The reminder callback carries no order, unlike the other buttons.
            holder.mButtonTwo.setOnClickListener(view -> onRemindShipmentClick(view));
        } else if ("2".equals(data.getOrderstate())) {
            //待收货
            total_str = "共" + total + "件商品 实付款：￥" + data.getTotalprice();
            holder.mButtonLayout.setVisibility(View.VISIBLE);
            holder.mButtonOne.setVisibility(View.VISIBLE);
            holder.mButtonTwo.setVisibility(View.VISIBLE);
            holder.mButtonOne.setText("查看物流");
            holder.mButtonTwo.setText("确认收货");
            holder.mButtonTwo.setOnClickListener(view -> onConfirmReceiptClick(data, view));
            holder.mButtonOne.setOnClickListener(view -> onTrackParcelClick(data, view));
        } else if ("3".equals(data.getOrderstate())) {
            //已完成
            total_str = "共" + total + "件商品 实付款：￥" + data.getTotalprice();
            holder.mButtonLayout.setVisibility(View.VISIBLE);
            holder.mButtonOne.setVisibility(View.GONE);
            holder.mButtonTwo.setVisibility(View.VISIBLE);
            holder.mButtonTwo.setText("评价");
            holder.mButtonTwo.setOnClickListener(view -> onReviewClick(data, view));
        } else {
            total_str = "共" + total + "件商品 实付款：￥" + data.getTotalprice();
            holder.mButtonLayout.setVisibility(View.GONE);
        }
        holder.mOrderProductTotalPrice.setText(total_str);
    }

    /**
     * A tap on the product area is the only path to onOrderOpened.
     */
    final void onProductsClick(OrderBean data, View v) {
        if (listener != null)
            listener.onOrderOpened(data);
    }

    final void onCancelOrderClick(OrderBean data, View view) {
        if (listener != null)
            listener.onCancelRequested(data);
    }

    /**
     * Pay, confirm receipt and review all call onOrderPageRequested with just the order. The
     * listener is not told which button was pressed.
     */
    final void onPayClick(OrderBean data, View view) {
        if (listener != null)
            listener.onOrderPageRequested(data);
    }

    void onRemindShipmentClick(View view) {
        if (listener != null)
            listener.onRemindShipment();
    }

    void onConfirmReceiptClick(OrderBean data, View view) {
        if (listener != null)
            listener.onOrderPageRequested(data);
    }

    void onTrackParcelClick(OrderBean data, View view) {
        if (listener != null)
            listener.onTrackingRequested(data);
    }

    void onReviewClick(OrderBean data, View view) {
        if (listener != null)
            listener.onOrderPageRequested(data);
    }

    /**
     * Each method is reached from one or more of the click handlers above. onOrderPageRequested
     * serves three of them.
     */
    public interface OrderActionListener {
        void onOrderOpened(OrderBean data);

        void onCancelRequested(OrderBean data);

        void onOrderPageRequested(OrderBean data);

        void onTrackingRequested(OrderBean data);

        void onRemindShipment();
    }

    // 移除指定元素
    public void removeOrder(OrderBean data) {
        // Removes only the first element equal to data. Only the list changes here, so shown rows
        // update once the adapter is notified.
        if (this.data.contains(data)) {
            this.data.remove(data);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from the row view here, so a missing id fails
            // at row creation rather than at bind time.
            ButterKnife.bind(this, view);
        }
    }
}
