/*
 * Recycler adapter for account detail rows: every position uses one view type, created by
 * createItemHolder from item_account_detailed_child and filled by bindItem from the
 * AccountDetailed at that position. bindItem shows the cover image and rebuilds the price row from
 * scratch with a yuan price, a yellow diamond count and a pink diamond count, each added only when
 * its string parses to a value above zero.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.AccountDetailed;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccountLiveDetailedAdapter extends MyRecyclerAdapter<AccountDetailed, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the XML root are not applied.
        View view = inflater.inflate(R.layout.item_account_detailed_child, null);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        AccountDetailed itemData = data.get(position);
        if (StringUtils.isNotEmpty(itemData.getCoverUrl())) {
            // The cover URL goes through UrlUtils.appendWidth150 before loading; with no URL the
            // image is INVISIBLE, so it still keeps its space in the row.
            holder.mChildImg.setImageURI(com.app.boogoo.util.UrlUtils.appendWidth150(itemData.getCoverUrl()));
            holder.mChildImg.setVisibility(View.VISIBLE);
        } else {
            holder.mChildImg.setVisibility(View.INVISIBLE);
        }
        // Holders are recycled, so date and arrow are hidden and the price row emptied before this
        // item's views are added; without removeAllViews earlier amounts would pile up.
        holder.mChildDate.setVisibility(View.GONE);
        holder.mChildPricelayout.removeAllViews();
        holder.mChildArrow.setVisibility(View.GONE);

        // Each amount string must parse as a float, since Float.valueOf throws
        // NumberFormatException otherwise; "0" or "0.00" adds no view, while "12.5" shows ￥12.5.
        if (StringUtils.isNotEmpty(itemData.getPrice()) && Float.valueOf(itemData.getPrice()) > 0) {
            TextView priceView = new TextView(App.appContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = ScreenUtils.dpToPx(App.appContext, 7f);
            priceView.setLayoutParams(lp);
            priceView.setText("￥" + itemData.getPrice());
            priceView.setTextColor(0xFF4B4848);
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            priceView.setCompoundDrawablePadding(ScreenUtils.dpToPx(App.appContext, 3f));
            holder.mChildPricelayout.addView(priceView);
        }

        // Diamond counts sit left of their icon, set as the right compound drawable with 3 dp
        // padding.
        if (StringUtils.isNotEmpty(itemData.getDiamonds()) && Float.valueOf(itemData.getDiamonds()) > 0) {
            TextView goldView = new TextView(App.appContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = ScreenUtils.dpToPx(App.appContext, 7f);
            goldView.setLayoutParams(lp);
            goldView.setText(String.valueOf(itemData.getDiamonds()));
            goldView.setTextColor(0xFF717071);
            goldView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            goldView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.anchor_yellow_diamond_small, 0);
            goldView.setCompoundDrawablePadding(ScreenUtils.dpToPx(App.appContext, 3f));
            holder.mChildPricelayout.addView(goldView);
        }

        if (StringUtils.isNotEmpty(itemData.getPinkDiamonds()) && Float.valueOf(itemData.getPinkDiamonds()) > 0) {
            TextView silverView = new TextView(App.appContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The pink view gets a 12 dp right margin against 7 dp for the price and yellow
            // diamond views.
            lp.rightMargin = ScreenUtils.dpToPx(App.appContext, 12f);
            silverView.setLayoutParams(lp);
            silverView.setText(String.valueOf(itemData.getPinkDiamonds()));
            silverView.setTextColor(0xFF717071);
            silverView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            silverView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.anchor_pink_diamond_small, 0);
            silverView.setCompoundDrawablePadding(ScreenUtils.dpToPx(App.appContext, 3f));
            holder.mChildPricelayout.addView(silverView);
        }

        // Empty content sets an empty string so a recycled row does not keep the previous item's
        // text.
        if (StringUtils.isNotEmpty(itemData.getContent())) {
            holder.mChildContent.setText(itemData.getContent());
        } else {
            holder.mChildContent.setText("");
        }
    }

    /**
     * ButterKnife.bind fills these fields through
     * AccountLiveDetailedAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.child_date) TextView mChildDate;
        @BindView(R.id.child_img) SimpleDraweeView mChildImg;
        @BindView(R.id.child_pricelayout) LinearLayout mChildPricelayout;
        @BindView(R.id.child_content) TextView mChildContent;
        @BindView(R.id.child_arrow) ImageView mChildArrow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
