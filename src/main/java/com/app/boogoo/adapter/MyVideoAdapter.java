/*
 * Shows `VideoBean` records in a RecyclerView, filling six views per row. These are a cover, the
 * `introduce` text, the area, a formatted play count, a date cut down to the day, and the product
 * name. Row creation inflates `item_myvideo` and registers the adapter as the click listener.
 * Binding casts the holder to the inner `ViewHolder`, fills it, and tags the row with the record.
 * The `data` list and `inflater` come from `MyRecyclerAdapter`.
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
import com.app.boogoo.bean.VideoBean;
import com.app.libcommon.datetime.DateConverter;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyVideoAdapter extends MyRecyclerAdapter<VideoBean, RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the row root's layout parameters are not resolved against the
        // RecyclerView.
        View v = inflater.inflate(R.layout.item_myvideo, null);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    public void bindItem(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VideoBean t = data.get(position);
        // For a null record, the recycled holder keeps the previous row's content, and the row tag
        // becomes null.
        if (t != null) {
            if (StringUtils.isNotBlank(t.barcoverurl)) {
                // The cover is loaded only when barcoverurl is not blank; otherwise it is cleared.
                holder.mItemMyvideoImg.setImageURI(Uri.parse(com.app.boogoo.util.ImageUrlUtils.appendWidth250(t.barcoverurl)));
            } else {
                // The cast selects the `Uri` overload of `setImageURI`. Passing null clears the
                // image left by an earlier row.
                holder.mItemMyvideoImg.setImageURI((Uri) null);
            }
            if (StringUtils.isNotBlank(t.area)){
                holder.mItemMyvideoArea.setVisibility(View.VISIBLE);
                holder.mItemMyvideoArea.setText(t.area);
            }else {
                // GONE collapses the area view, so rows without an area take no space for it.
                holder.mItemMyvideoArea.setVisibility(View.GONE);
            }
            holder.mItemMyvideoName.setText(t.introduce);
            // `playnum` is inserted into the `myvideo_playnum_text` resource pattern through
            // `String.format`.
            holder.mItemMyvideoPlaynum.setText(String.format(App.appContext.getString(R.string.myvideo_playnum_text), t.playnum));
            // Reformats `showtime` from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", which drops the
            // hours, minutes and seconds.
            holder.mItemMyvideoDate.setText(DateConverter.convertDateFormat(t.showtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            holder.mItemMyvideoProduct.setText(t.productname);
        }

        holder.itemView.setTag(t);

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_myvideo_img)
        SimpleDraweeView mItemMyvideoImg;
        @BindView(R.id.item_myvideo_name)
        TextView mItemMyvideoName;
        @BindView(R.id.item_myvideo_area)
        TextView mItemMyvideoArea;
        @BindView(R.id.item_myvideo_date)
        TextView mItemMyvideoDate;
        @BindView(R.id.item_myvideo_playnum)
        TextView mItemMyvideoPlaynum;
        @BindView(R.id.item_myvideo_product)
        TextView mItemMyvideoProduct;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
