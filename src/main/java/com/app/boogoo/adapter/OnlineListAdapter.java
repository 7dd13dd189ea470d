/*
 * Shows online users' avatars in a gallery laid out with item_chatroom_gallery rows. The list is
 * supplied through setItems, and no row can be clicked or selected because isEnabled returns
 * false.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.boogoo.R;
import com.app.boogoo.bean.OnlineListModel;
import com.app.boogoo.util.ImageUrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OnlineListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<OnlineListModel> items;

    public OnlineListAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null list is ignored and the previous one kept. A non-null list is stored as given and
     * redrawn at once.
     */
    public void setItems(List<OnlineListModel> items) {
        if (items != null) {
            this.items = items;
            OnlineListAdapter.this.notifyDataSetChanged();
        }
    }


    /**
     * items starts out null, so setItems must have been given a list before the adapter is asked
     * for its count.
     */
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Rows have no id of their own, so the position is used.
        return position;
    }

    public boolean isEnabled(int position) {
        return false;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GalleryViewHolder();
            convertView = inflater.inflate(R.layout.item_chatroom_gallery, parent, false);
            viewHolder.imageView = (SimpleDraweeView) convertView
                    .findViewById(R.id.item_chatRoom_gallery_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GalleryViewHolder) convertView.getTag();
        }
        // The avatar is loaded only when headphoto is not blank, using its width-80 URL variant.
        if (com.app.libcommon.util.StringUtils.isNotBlank(items.get(position).headphoto)) {
            viewHolder.imageView.setImageURI(Uri.parse(ImageUrlUtils.appendWidth80(items.get(position).headphoto)));
    }

        return convertView;
    }

    private static class GalleryViewHolder {

        private SimpleDraweeView imageView;
    }

}
