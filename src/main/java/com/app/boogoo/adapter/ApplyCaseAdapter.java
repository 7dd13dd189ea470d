/*
 * Recycler adapter listing CaseBean entries, each row showing a name, an optional icon and delete
 * and update buttons. bindItem sets the views and hooks both buttons to onDeleteClick and
 * onUpdateClick, which pass the row position to the OnItemActionListener set through
 * setOnItemClickListener; with no listener set the clicks do nothing.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class ApplyCaseAdapter extends MyRecyclerAdapter<com.app.boogoo.bean.CaseBean, RecyclerView.ViewHolder> {

    private OnItemActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Inflated without a parent, like the other row adapter here.
     */
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_apply_case, null);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.mPlatformName.setText(data.get(position).getName());
        if (!TextUtils.isEmpty(data.get(position).getImageUrl())) {
            holder.mPlatformIcon.setImageURI(data.get(position).getImageUrl());
        }

        // The lambdas capture the position at bind time and each rebind replaces them, so a click
        // reports the position from the latest bind.
        holder.mDeleteBtn.setOnClickListener(view -> onDeleteClick(position, view));
        holder.mUpdateBtn.setOnClickListener(view -> onUpdateClick(position, view));
    }

    void onDeleteClick(int position, View view) {
        if (listener != null) {
            listener.onDelete(position);
        }
    }

    void onUpdateClick(int position, View view) {
        if (listener != null) {
            listener.onUpdate(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.platform_icon) SimpleDraweeView mPlatformIcon;
        @BindView(R.id.platform_name) TextView mPlatformName;
        @BindView(R.id.delete_btn) Button mDeleteBtn;
        @BindView(R.id.update_btn) Button mUpdateBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position from the delete and update buttons.
     */
    public interface OnItemActionListener {
        void onUpdate(int position);
        void onDelete(int position);
    }
}
