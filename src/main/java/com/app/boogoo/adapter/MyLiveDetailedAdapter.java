/*
 * Shows `BooCoinsDetailBean` records in a RecyclerView. Each row holds a date and time block, a
 * cover image, an amount line and a title. `onCreateViewHolder` inflates a row and registers the
 * adapter as its click listener. `onBindViewHolder` casts the holder to the inner `ViewHolder`,
 * fills it from the record at that position, and tags the row with the record. The `data` list and
 * `inflater` come from `MyRecyclerAdapter`.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.BooCoinsDetailBean;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyLiveDetailedAdapter extends MyRecyclerAdapter<BooCoinsDetailBean, RecyclerView.ViewHolder> {
    /**
     * When this is false, the date view is set to GONE and takes no space in the row.
     */
    private boolean showDate = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, layout parameters from the row layout's root are not resolved
        // against the RecyclerView.
        View v = inflater.inflate(R.layout.item_my_live_detailed, null);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    public void bindItem(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BooCoinsDetailBean t = data.get(position);
        //日期
        if (showDate) {
            holder.mMyLiveDate.setVisibility(View.VISIBLE);
            // Date and time are shown on two lines, each with its own color, using the HTML `<br>`
            // and `<font>` tags that `Html.fromHtml` understands.
            holder.mMyLiveDate.setText(Html.fromHtml("<font color=\"#595757\">" + t.getDate() + "</font><br>" + "<font color=\"#9f9fa0\">" + t.getTime() + "</font>"));
        } else {
            holder.mMyLiveDate.setVisibility(View.GONE);
        }

        //封面图
        if (StringUtils.isNotBlank(t.getCoverUrl())) {
            holder.mMyLiveProductImg.setImageURI(com.app.boogoo.util.ImageUrlUtils.appendWidth100(t.getCoverUrl()));
            holder.mMyLiveProductImg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so rows without a cover line up
            // with rows that have one.
            holder.mMyLiveProductImg.setVisibility(View.INVISIBLE);
        }

        //金额
        if (StringUtils.isNotBlank(t.getCompletedAmount()) && (Float.valueOf(t.getCompletedAmount())) > 0.0f) {
            String completedAmount = "<font color=\"#c52e47\">" + "已到账￥" + t.getCompletedAmount() + "</font>";
            String totalAmount = "<small>(共￥" + t.getTotalAmount() + ")</small>";
            holder.mMyLivePrice.setText(Html.fromHtml(completedAmount + totalAmount));
        } else {
            holder.mMyLivePrice.setText("￥" + t.getTotalAmount());
        }

        //标题
        if (StringUtils.isNotBlank(t.getContent())) {
            holder.mMyLiveTitle.setText(t.getContent());
        } else {
            // The title is cleared explicitly because a recycled holder would otherwise keep the
            // previous row's title.
            holder.mMyLiveTitle.setText("");
        }

        // The record is stored on the row view, so code that holds the view can read it back with
        // `getTag`.
        holder.itemView.setTag(t);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_live_date)
        TextView mMyLiveDate;
        @BindView(R.id.my_live_product_img)
        SimpleDraweeView mMyLiveProductImg;
        @BindView(R.id.my_live_price)
        TextView mMyLivePrice;
        @BindView(R.id.my_live_title)
        TextView mMyLiveTitle;
        @BindView(R.id.arrow)
        ImageView mArrow;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
