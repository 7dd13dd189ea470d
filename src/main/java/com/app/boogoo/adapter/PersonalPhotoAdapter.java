/*
 * Shows PhotoInfo items as square thumbnails sized to a third of the screen width. Each row gets
 * the adapter as click listener at creation and the bound PhotoInfo as its tag on every bind. The
 * image source is chosen from the photo path.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.application.App;
import com.app.libcommon.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalPhotoAdapter extends MyRecyclerAdapter<cn.finalteam.galleryfinal.model.PhotoInfo, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_personal_photo, null);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // The side is a third of the screen width, recomputed on every bind: 1080 pixels gives 360
        // by 360. Integer division drops the remainder, so 1081 also gives 360.
        int widthPixels = ScreenUtils.getScreenWidth(App.appContext) / 3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthPixels, widthPixels);
        holder.mIvPhoto.setLayoutParams(layoutParams);
        // local paths need a file scheme, remote ones are used as they are
        if (!this.data.get(position).getPhotoPath().startsWith("http")) {
            holder.mIvPhoto.setImageURI("file://" + this.data.get(position).getPhotoPath());
        } else {
            holder.mIvPhoto.setImageURI(this.data.get(position).getPhotoPath());
        }
        // The tag is set on the same view that has the adapter as its click listener.
        holder.itemView.setTag(this.data.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        SimpleDraweeView mIvPhoto;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
