/*
 * Lists stored system messages, each row showing its time, its text and an icon for its read
 * state. Rows are inflated without any click listener and bound by position from the inherited
 * data list.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.libcommon.util.DateUtils;

public class OtherMessageAdapter extends MyRecyclerAdapter<SystemMessageDBModel, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_other_message_layout, null);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        SystemMessageDBModel message = this.data.get(position);
        // A null entry leaves the row untouched, so a recycled row keeps the previous message's
        // content.
        if (null != message) {
            // datetime holds seconds. Long.valueOf parses it and the product gives milliseconds:
            // 1500000000 seconds becomes 1500000000000 ms before formatting. A value that is not
            // numeric throws NumberFormatException.
            holder.mOtherMessageTime.setText(DateUtils.formatDefaultTime(1000L * Long.valueOf(message.datetime)));
            holder.mOtherMessageContent.setText(message.content);
            // Only the exact string "0" selects the new-message icon. Any other value, null
            // included, shows the red point.
            if ("0".equals(message.isread)) {
                holder.mOtherMessageStatus.setImageResource(R.drawable.new_message_icon);
            } else {
                holder.mOtherMessageStatus.setImageResource(R.drawable.message_red_point);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.other_message_status)
        ImageView mOtherMessageStatus;
        @BindView(R.id.other_message_content)
        TextView mOtherMessageContent;
        @BindView(R.id.other_message_time)
        TextView mOtherMessageTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
