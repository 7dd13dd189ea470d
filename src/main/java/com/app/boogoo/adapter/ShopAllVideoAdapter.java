/*
 * Shows videos as rows of cover, title, play count and date, one LiveVideoBean from the inherited
 * data list per row. createHolder inflates one layout for every row, with the adapter as click
 * listener. bindHolder fills the row from the bean and stores the bean as the tag. Live items show
 * their online count and recorded items their play count, both through the same format string.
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
import com.app.boogoo.util.ImageUrlUtils;
import com.app.libcommon.datetime.DateConverter;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopAllVideoAdapter extends MyRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ViewHolder holder = createHolder(viewGroup, position);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // All rows share this layout, so the viewType argument is unused.
        View itemView = inflater.inflate(R.layout.item_all_video, viewGroup, false);
        itemView.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        LiveVideoBean item = (LiveVideoBean) data.get(position);
        // A null entry leaves a reused row as it was last bound.
        if (item != null) {
            // A blank cover URL clears the previous image on a reused row.
            if (StringUtils.isNotBlank(item.barcoverurl)) {
                holder.mVideoImg.setImageURI(ImageUrlUtils.appendWidth150(item.barcoverurl));
            } else {
                // The cast to Uri picks the setImageURI(Uri) overload, because a bare null would
                // be ambiguous with setImageURI(String).
                holder.mVideoImg.setImageURI((Uri) null);
            }
            holder.mVideoName.setText(item.introduce);
            // An item that is neither a LiveBean nor a VideoBean keeps the play-count text from
            // the row's previous binding.
            if (item instanceof LiveBean) {
                holder.mVideoPlayNum.setText(String.format(App.appContext.getString(R.string.myvideo_playnum_text), ((LiveBean) item).onlinenum));
            } else if (item instanceof VideoBean) {
                holder.mVideoPlayNum.setText(String.format(App.appContext.getString(R.string.myvideo_playnum_text), ((VideoBean) item).playnum));
            }
            // Reformats showtime from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", keeping only the date
            // part.
            holder.mVideoDate.setText(DateConverter.convertDateFormat(item.showtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            holder.itemView.setTag(item);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_date)
        TextView mVideoDate;
        @BindView(R.id.video_img)
        SimpleDraweeView mVideoImg;
        @BindView(R.id.video_name)
        TextView mVideoName;
        @BindView(R.id.video_play_num)
        TextView mVideoPlayNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
