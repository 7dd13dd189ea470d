/*
 * Shows live streams and recorded videos on the home screen as RecyclerView rows. Each row is
 * inflated once with this adapter as its click listener, then filled from the LiveVideoBean at its
 * position: cover, avatar, nickname, introduction and area, plus a count and a status. The count
 * is picked from the bean's runtime class, online number for a LiveBean and play number for a
 * VideoBean, and the status from its type field.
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
import com.app.boogoo.application.App;
import com.app.boogoo.bean.LiveBean;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.VideoBean;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeLiveListAdapter extends MyRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLiveViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLiveViewHolder(parent, viewType);
    }

    public ViewHolder createLiveViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_live_layout, null);
        view.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindLiveViewHolder(ViewHolder holder, int position) {
        LiveVideoBean bean = (LiveVideoBean) data.get(position);
        if (bean != null) {
            // An empty bar cover clears the image so a recycled row does not keep the previous
            // stream's cover.
            if (StringUtils.isNotEmpty(bean.barcoverurl)) {
                holder.homeLiveItemBg.setImageURI(Uri.parse(com.app.boogoo.util.StringUtils.appendWidth1080(bean.barcoverurl)));
            } else {
                holder.homeLiveItemBg.setImageURI((Uri) null);
            }
            holder.homeLiveItemHead.setImageURI(Uri.parse(bean.headurl));
            holder.homeLiveItemName.setText(bean.nickname);
            holder.homeLiveItemLivename.setText(bean.introduce);
            // With no area the location becomes INVISIBLE rather than GONE, so it keeps its space
            // and the rest of the row does not shift.
            if (StringUtils.isNotEmpty(bean.area)) {
                holder.homeLiveItemLocation.setVisibility(View.VISIBLE);
                holder.homeLiveItemLocation.setText(bean.area);
            } else {
                holder.homeLiveItemLocation.setVisibility(View.INVISIBLE);
            }

            // A bean that is neither subclass leaves the count text from this holder's previous
            // binding.
            if(bean instanceof LiveBean){
                LiveBean live = (LiveBean)bean;
                holder.homeLiveItemPeoplecount.setText(live.onlinenum);
            }else if(bean instanceof VideoBean){
                VideoBean video = (VideoBean)bean;
                holder.homeLiveItemPeoplecount.setText(video.playnum);
            }

            // Type 1 shows the live-now text and colour, type 2 the recorded text and colour; any
            // other value leaves the status as it was previously bound.
            if (bean.type == 1) {
                holder.homeLiveItemStatus.setTextColor(App.appContext.getResources().getColor(R.color.color_f0aebe));
                holder.homeLiveItemStatus.setText(App.appContext.getString(R.string.live_status_now));
            } else if (bean.type == 2) {
                holder.homeLiveItemStatus.setTextColor(App.appContext.getResources().getColor(R.color.color_97d3de));
                holder.homeLiveItemStatus.setText(App.appContext.getString(R.string.live_status_rec));
            }
        }

        // This runs outside the null check, so a null entry also resets the row's tag to null.
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        // Counts straight from the base adapter's data list.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_live_item_bg)
        SimpleDraweeView homeLiveItemBg;
        @BindView(R.id.home_live_item_head)
        SimpleDraweeView homeLiveItemHead;
        @BindView(R.id.home_live_item_name)
        TextView homeLiveItemName;
        @BindView(R.id.home_live_item_status)
        TextView homeLiveItemStatus;
        @BindView(R.id.home_live_item_peoplecount)
        TextView homeLiveItemPeoplecount;
        @BindView(R.id.home_live_item_livename)
        TextView homeLiveItemLivename;
        @BindView(R.id.home_live_item_location)
        TextView homeLiveItemLocation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
