/*
 * Builds the rows and month headers of a sticky-header list of account entries held in the
 * inherited data list. getView fills a recycled row holder with an optional cover, an optional
 * two-line date, up to two diamond amount labels created on each bind, an arrow and a text line.
 * getHeaderView and getHeaderId group rows under headers by each entry's timeId and label each
 * header with a month. One positive-broadcastId test decides both whether the arrow shows and,
 * through isEnabled, whether the row can be clicked.
 */
package com.app.boogoo.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseListAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.AccountDetailed;
import com.app.boogoo.util.UrlUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AccountDetailedAdapter extends BaseListAdapter<AccountDetailed> implements StickyListHeadersAdapter {
    /**
     * When false, the date column is hidden for every row, whatever the entry holds. It defaults
     * to true, and only the two-argument constructor changes it.
     */
    private boolean showDate = true;
    private boolean showExtraInfo = true;

    public AccountDetailedAdapter() {
    }

    public AccountDetailedAdapter(boolean showDate, boolean showExtraInfo) {
        this.showDate = showDate;
        this.showExtraInfo = showExtraInfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are reused. The first time a view is built, its children are looked up once
        // and stored in a holder on the view's tag. Later calls read them back from the tag
        // instead of searching again.
        AccountDetailedChildHolder holder = null;
        if (convertView == null) {
            holder = new AccountDetailedChildHolder();
            convertView = inflater.inflate(R.layout.item_account_detailed_child, null);
            holder.cover = (SimpleDraweeView) convertView.findViewById(R.id.child_img);
            holder.dateText = (TextView) convertView.findViewById(R.id.child_date);
            holder.priceLayout = (LinearLayout) convertView.findViewById(R.id.child_pricelayout);
            holder.arrow= (ImageView) convertView.findViewById(R.id.child_arrow);
            holder.content = (TextView) convertView.findViewById(R.id.child_content);
            convertView.setTag(holder);
        } else {
            holder = (AccountDetailedChildHolder) convertView.getTag();
        }
        AccountDetailed detailed = data.get(position);
        if (StringUtils.isNotBlank(detailed.getCoverUrl())) {
            holder.cover.setImageURI(UrlUtils.appendWidth100(detailed.getCoverUrl()));
            holder.cover.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the cover's space, so the text column stays aligned
            // across rows with and without a picture.
            holder.cover.setVisibility(View.INVISIBLE);
        }
        // The date and the weekday must both be non-empty. The weekday goes above the date on two
        // lines, and GONE otherwise frees the space.
        if (showDate && StringUtils.allNotEmpty(detailed.getDate(), detailed.getWeekDay())) {
            holder.dateText.setText(detailed.getWeekDay() + "\n" + detailed.getDate());
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }

        // The amount labels are new TextViews made on each bind. Views a recycled row received at
        // an earlier position must be removed first, or the labels would pile up.
        holder.priceLayout.removeAllViews();

        //根据broadcastId的值判断是否显示箭头
        if (StringUtils.isNotBlank(detailed.getBroadcastId()) && Integer.valueOf(detailed.getBroadcastId()) > 0) {
            // Shown only when broadcastId is non-blank and parses to an integer above zero: "12"
            // shows it, while "0" or "-1" hides it. A non-numeric value throws
            // NumberFormatException. isEnabled applies the same test.
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.GONE);
        }

        // A label is added only when the amount is non-blank and parses to a non-zero float: "2.5"
        // and "-3" show, "0" and "0.00" do not. The text is the raw string rather than the parsed
        // number. A yellow diamond icon follows it, with 7dp to the next label.
        if (StringUtils.isNotBlank(detailed.getDiamonds()) && Float.valueOf(detailed.getDiamonds()) != 0) {
            TextView tv = new TextView(App.appContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = ScreenUtils.dpToPx(App.appContext, 7);
            tv.setLayoutParams(lp);
            tv.setText(String.valueOf(detailed.getDiamonds()));
            tv.setTextColor(0xff4b4848);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.anchor_yellow_diamond_small, 0);
            tv.setCompoundDrawablePadding(ScreenUtils.dpToPx(App.appContext, 3));
            holder.priceLayout.addView(tv);
        }
        // Built the same way as the yellow label, but with a pink icon and a 12dp right margin.
        // When both amounts are non-zero, the yellow label comes first.
        if (StringUtils.isNotBlank(detailed.getPinkDiamonds()) && Float.valueOf(detailed.getPinkDiamonds()) != 0) {
            TextView tv = new TextView(App.appContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = ScreenUtils.dpToPx(App.appContext, 12);
            tv.setLayoutParams(lp);
            tv.setText(String.valueOf(detailed.getPinkDiamonds()));
            tv.setTextColor(0xff4b4848);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.anchor_pink_diamond_small, 0);
            tv.setCompoundDrawablePadding(ScreenUtils.dpToPx(App.appContext, 3));
            holder.priceLayout.addView(tv);
        }


        if (StringUtils.isNotBlank(detailed.getContent())) {
            holder.content.setText(detailed.getContent());
        } else {
            // Cleared explicitly so a recycled row does not keep the previous entry's text.
            holder.content.setText("");
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        AccountDetailedParentHolder holder;
        // Headers are recycled the same way as rows, with a holder kept on the view's tag.
        if (convertView == null) {
            holder = new AccountDetailedParentHolder();
            convertView = inflater.inflate(R.layout.item_account_detailed_parent, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.parent_text);
            convertView.setTag(holder);
        } else {
            holder = (AccountDetailedParentHolder) convertView.getTag();
        }
        holder.titleText.setText(data.get(position).getMonth());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // StickyListHeaders puts adjacent rows that return the same id under one header. A
        // period's entries must sit next to each other to appear under a single header.
        return data.get(position).getTimeId();
    }

    class AccountDetailedParentHolder {
        TextView titleText;
    }

    class AccountDetailedChildHolder {
        SimpleDraweeView cover;
        TextView dateText;
        LinearLayout priceLayout;
        ImageView arrow;
        TextView content;
    }

    @Override
    public boolean isEnabled(int position) {
        // A blank id returns false without parsing. Otherwise the row is clickable only when the
        // id is a positive integer, the same rule that shows the arrow.
        return StringUtils.isNotBlank(data.get(position).getBroadcastId()) && Integer.valueOf(data.get(position).getBroadcastId()) > 0;
    }
}
