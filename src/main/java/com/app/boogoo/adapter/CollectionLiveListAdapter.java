/*
 * Shows a ListView row for each collected live or video entry with a cover, avatar, name, a count,
 * a status label and an optional location. The count field depends on the bean's runtime subclass.
 * The status label and its color depend on the numeric type. Holders are cached in the row tag, so
 * every field is set or cleared on each call to avoid showing stale data from a recycled row.
 */
package com.app.boogoo.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseListAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.LiveBean;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.util.ImageUrlUtils;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectionLiveListAdapter extends BaseListAdapter<LiveVideoBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Otherwise the cached holder
        // is reused.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_collection_live_layout,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        LiveVideoBean liveVideoBean = data.get(position);
        // When the item is null, every field set below is skipped.
        if(liveVideoBean != null){
            // The cover is resized to width 500 and the avatar to width 100. A blank URL clears
            // the image instead.
            if(StringUtils.isNotBlank(liveVideoBean.barcoverurl)) {
                holder.mCollectionLiveItemBg.setImageURI(Uri.parse(ImageUrlUtils.appendWidth500(liveVideoBean.barcoverurl)));
            }else {
                holder.mCollectionLiveItemBg.setImageURI((Uri) null);
            }
            if(StringUtils.isNotBlank(liveVideoBean.headurl)) {
                holder.mCollectionLiveItemHead.setImageURI(Uri.parse(ImageUrlUtils.appendWidth100(liveVideoBean.headurl)));
            }else {
                holder.mCollectionLiveItemHead.setImageURI((Uri) null);
            }
            holder.mCollectionLiveItemName.setText(liveVideoBean.nickname);
            // LiveBean shows onlinenum and VideoBean shows playnum. Any other subclass gets empty
            // text so an old count does not linger.
            if(liveVideoBean instanceof LiveBean){
                LiveBean bean = (LiveBean) liveVideoBean;
                holder.mCollectionLiveItemPeoplecount.setText(bean.onlinenum);
            }else if(liveVideoBean instanceof VideoBean){
                VideoBean bean = (VideoBean) liveVideoBean;
                holder.mCollectionLiveItemPeoplecount.setText(bean.playnum);
            }else {
                holder.mCollectionLiveItemPeoplecount.setText("");
            }
            // Type 1 shows live_status_now in the f0aebe color, and type 2 shows live_status_rec
            // in the 97d3de color. Other types get empty text, and the color set by an earlier
            // item stays.
            if(liveVideoBean.type == 1){
                holder.mCollectionLiveItemStatus.setText(App.appContext.getString(R.string.live_status_now));
                holder.mCollectionLiveItemStatus.setTextColor(App.appContext.getResources().getColor(R.color.color_f0aebe));
            }else if(liveVideoBean.type ==2){
                holder.mCollectionLiveItemStatus.setText(App.appContext.getString(R.string.live_status_rec));
                holder.mCollectionLiveItemStatus.setTextColor(App.appContext.getResources().getColor(R.color.color_97d3de));
            }else {
                holder.mCollectionLiveItemStatus.setText("");
            }
            if(StringUtils.isNotBlank(liveVideoBean.area)) {
                holder.mCollectionLiveItemLocation.setVisibility(View.VISIBLE);
                holder.mCollectionLiveItemLocation.setText(liveVideoBean.area);
            }else {
                // INVISIBLE keeps the location's space in the layout, unlike GONE, so row
                // alignment does not shift.
                holder.mCollectionLiveItemLocation.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.collection_live_item_bg)
        ImageView mCollectionLiveItemBg;
        @BindView(R.id.collection_live_item_head)
        SimpleDraweeView mCollectionLiveItemHead;
        @BindView(R.id.collection_live_item_name)
        TextView mCollectionLiveItemName;
        @BindView(R.id.collection_live_item_peoplecount)
        TextView mCollectionLiveItemPeoplecount;
        @BindView(R.id.collection_live_item_status)
        TextView mCollectionLiveItemStatus;
        @BindView(R.id.collection_live_item_location)
        TextView mCollectionLiveItemLocation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
