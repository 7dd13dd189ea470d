/*
 * Shows a list of image URI strings and reports taps by position to a PhotoClickListener set
 * through setOnItemClickListener. Rows get no click handler at creation; instead each bind
 * attaches its own to the whole item view. The data list and inflater come from MyRecyclerAdapter.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalInfoPhotoAdapter extends MyRecyclerAdapter<String, RecyclerView.ViewHolder> {


    private PhotoClickListener listener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }


    public void setOnItemClickListener(PhotoClickListener listener) {
        this.listener = listener;
    }


    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_personal_info_photo, null);
        return new ViewHolder(view);
    }


    public void bindViewHolder(ViewHolder holder, final int position) {

        // Each entry goes to the drawee as a URI string, unchanged.
        holder.mIvPhoto.setImageURI(data.get(position));
        // Every bind replaces the previous listener. It reports the position captured at bind
        // time, and a tap before any PhotoClickListener is set does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPhotoClick(position);
                }
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        SimpleDraweeView mIvPhoto;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface PhotoClickListener {
        void onPhotoClick(int position);
    }


}
