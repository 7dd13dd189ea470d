/*
 * Shows image URI strings as fixed-size drawee views built in code, with an empty entry standing
 * for an add-photo slot. No layout is inflated: each row's item view is itself the image view. The
 * data list comes from MyRecyclerAdapter.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.widget.FrescoSimpleDraweeView;
import com.app.libcommon.util.ScreenUtils;

public class PhotoListAdapter extends MyRecyclerAdapter<String, RecyclerView.ViewHolder> {


    /**
     * Overwritten from the parent on every onCreateItemViewHolder call, and null until the first
     * row is created.
     */
    private Context context;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public PhotoViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        FrescoSimpleDraweeView view = new FrescoSimpleDraweeView(context);
        // 100 by 150 dp, passed through ScreenUtils.dpToPx before being used as pixel sizes.
        view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(context, 100.0F), ScreenUtils.dpToPx(context, 150.0F)));
        return new PhotoViewHolder(view);
    }

    public void bindViewHolder(PhotoViewHolder holder, int position) {
        // an empty entry shows the add-photo placeholder
        if (TextUtils.isEmpty(data.get(position))) {
            holder.photoView.setImageResource(R.drawable.icon_add_photo);
        } else {
            holder.photoView.setImageURI(data.get(position));
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        public FrescoSimpleDraweeView photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateItemViewHolder passes the drawee itself as the item
            // view.
            photoView = (FrescoSimpleDraweeView) itemView;

        }
    }
}
