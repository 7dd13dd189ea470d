/*
 * Shows a list of anchors, one AnchorlistBean from the inherited data list per row, with head
 * picture, nickname, area, buyer count and a fans label. onCreateViewHolder and onBindViewHolder
 * only hand over to createHolder and bindHolder. Every row uses one layout, has the adapter as its
 * click listener and carries its bean as the view tag.
 */
package com.app.boogoo.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.SelectAnchorBean.AnchorlistBean;
import com.app.boogoo.widget.FrescoSimpleDraweeView;
import com.app.libcommon.util.StringUtils;

/**
 * 选择主播的adapter
 */
public class SelectAnchorAdapter extends MyRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument is really the view type. createHolder ignores it because all rows
        // share one layout.
        ViewHolder holder = createHolder(viewGroup, position);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params and leaves it
        // to the RecyclerView to add the view.
        View itemView = inflater.inflate(R.layout.item_select_anchor, viewGroup, false);
        itemView.setOnClickListener(SelectAnchorAdapter.this);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Entries must be AnchorlistBean or null. A null entry leaves a reused row showing its
        // previous anchor.
        AnchorlistBean item = (AnchorlistBean) this.data.get(position);
        if (item != null) {
            // A blank URL clears the picture, so a reused row does not keep its previous one.
            if (StringUtils.isNotBlank(item.getHeadUrl())) {
                holder.mAnchorImg.setImageURI(Uri.parse(item.getHeadUrl()));
            } else {
                holder.mAnchorImg.setController(null);
            }
            holder.mAnchorName.setText(item.getNickName());
            if (StringUtils.isNotBlank(item.getArea())) {
                holder.mAnchorArea.setText(item.getArea());
                holder.mAnchorArea.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the area's space, so rows line up whether or
                // not an area is set.
                holder.mAnchorArea.setVisibility(View.INVISIBLE);
            }
            holder.mAnchorFans.setText("粉丝：" + "266");
            // For example, a sales number of 12 shows as "12人购买".
            holder.mAnchorPeople.setText(item.getSalesNum() + "人购买");
            holder.itemView.setTag(item);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.anchor_img)
        FrescoSimpleDraweeView mAnchorImg;
        @BindView(R.id.anchor_name)
        TextView mAnchorName;
        @BindView(R.id.anchor_area)
        TextView mAnchorArea;
        @BindView(R.id.anchor_people)
        TextView mAnchorPeople;
        @BindView(R.id.anchor_fans)
        TextView mAnchorFans;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
