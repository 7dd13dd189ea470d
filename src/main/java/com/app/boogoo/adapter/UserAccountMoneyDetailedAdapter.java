/*
 * Builds rows and month headers for a sticky-header list of coin-detail entries. Each row shows a
 * grey date, an optional cover, a price line and a title. The price line depends on how much of
 * the total has arrived. Headers group rows by each entry's timeId and show a month.
 */
package com.app.boogoo.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseListAdapter;
import com.app.boogoo.bean.BooCoinsDetailBean;
import com.app.boogoo.util.UrlUtils;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class UserAccountMoneyDetailedAdapter extends BaseListAdapter<BooCoinsDetailBean> implements StickyListHeadersAdapter {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Rows are inflated once, and their views are bound into a ChildViewHolder stored on the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_live_detailed, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        BooCoinsDetailBean item = data.get(position);
        // Made visible on every bind, so the date never stays hidden on a recycled row.
        holder.mMyLiveDate.setVisibility(View.VISIBLE);
        holder.mMyLiveDate.setText(Html.fromHtml("<font color=\"#595757\">" + item.getDate() + "</font>"));
        if (StringUtils.isNotBlank(item.getCoverUrl())) {
            holder.mMyLiveProductImg.setImageURI(UrlUtils.appendWidth100(item.getCoverUrl()));
            holder.mMyLiveProductImg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the image's space, so the text lines up with rows that have a cover.
            holder.mMyLiveProductImg.setVisibility(View.INVISIBLE);
        }

        // When the completed amount parses above zero, it is shown in red as credited, followed by
        // the total in small type: completed 50 and total 80 render as ￥50到账(共￥80). A blank, zero
        // or negative value shows only ￥ and the total. A non-numeric value throws
        // NumberFormatException.
        if (StringUtils.isNotBlank(item.getCompletedAmount()) && Float.valueOf(item.getCompletedAmount()) > 0) {
            holder.mMyLivePrice.setText(Html.fromHtml("<font color=\"#c52e47\">￥" + item.getCompletedAmount() + "到账</font>" + "<small>(共￥" + item.getTotalAmount() + ")</small>"));
        } else {
            holder.mMyLivePrice.setText("￥" + item.getTotalAmount());
        }

        if (StringUtils.isNotBlank(item.getContent())) {
            holder.mMyLiveTitle.setText(item.getContent());
        } else {
            // Cleared so a recycled row drops the previous title.
            holder.mMyLiveTitle.setText("");
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        MoneyDetailedParentHolder holder;
        // Headers are recycled like rows, keeping their text view in a holder on the tag.
        if (convertView == null) {
            holder = new MoneyDetailedParentHolder();
            convertView = inflater.inflate(R.layout.item_account_detailed_parent, null);
            holder.headerText = (TextView) convertView.findViewById(R.id.parent_text);
            convertView.setTag(holder);
        } else {
            holder = (MoneyDetailedParentHolder) convertView.getTag();
        }
        holder.headerText.setText(data.get(position).getMonth());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky list groups adjacent rows that return the same timeId under one header.
        return data.get(position).getTimeId();
    }

    class MoneyDetailedParentHolder {
        TextView headerText;
    }

    class ChildViewHolder {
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

        ChildViewHolder(View view) {
            // Fills the annotated fields from the row view when the holder is created.
            ButterKnife.bind(this, view);
        }

    }
}
