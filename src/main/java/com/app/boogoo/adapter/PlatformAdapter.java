/*
 * Lists CaseBean entries as rows with an icon and a name. Each row gets the adapter as click
 * listener when created and the bound CaseBean as its tag on every bind. Data and the inflater
 * come from MyRecyclerAdapter.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class PlatformAdapter extends MyRecyclerAdapter<com.app.boogoo.bean.CaseBean, RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_platform_list, null);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }


    public void bindViewHolder(ViewHolder holder, int position) {
        // super reaches MyRecyclerAdapter's implementation, not this class's override, so this
        // call does not loop back into bindViewHolder.
        super.onBindViewHolder(holder, position);
        holder.mPlatformName.setText(data.get(position).getName());
        // The image URL goes to the drawee as a URI string, unchanged.
        holder.mPlatformIcon.setImageURI(data.get(position).getImageUrl());
        holder.itemView.setTag(data.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.platform_icon)
        SimpleDraweeView mPlatformIcon;
        @BindView(R.id.platform_name)
        TextView mPlatformName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
