/*
 * Shows stored system messages in a RecyclerView. Each row gets the message time, its content and
 * a read-state icon, and carries its model as the row view's tag. The RecyclerView callbacks
 * forward to typed helper methods for creating and binding rows. The adapter itself is set as
 * every row's click listener.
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

public class SystemMessageAdapter extends MyRecyclerAdapter<SystemMessageDBModel, RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter makes comes from
        // onCreateItemViewHolder.
        onBindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.system_message_item_layout, null);
        // The adapter receives row clicks itself. The model a click refers to is reached through
        // the tag set in onBindItemViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void onBindItemViewHolder(ViewHolder holder, int position) {
        SystemMessageDBModel model = data.get(position);
        if (model != null) {
            // datetime is read as seconds and scaled to milliseconds before formatting, so
            // 1500000000 becomes 1500000000000.
            holder.mSystemMessageTime.setText(DateUtils.formatDefaultTime(Long.valueOf(model.datetime)*1000));
            holder.mSystemMessageContent.setText(model.content);
            // Only an isread of exactly "0" selects the new-message icon. Any other value,
            // including null, shows the red point image.
            if ("0".equals(model.isread)) {
                holder.mSystemMessageStatus.setImageResource(R.drawable.new_message_icon);
            } else {
                holder.mSystemMessageStatus.setImageResource(R.drawable.message_red_point);
            }
        }
        // The tag is set even when the model is null, so a click never sees a previous row's
        // model.
        holder.itemView.setTag(model);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.system_message_status)
        ImageView mSystemMessageStatus;
        @BindView(R.id.system_message_title)
        TextView mSystemMessageTitle;
        @BindView(R.id.system_message_time)
        TextView mSystemMessageTime;
        @BindView(R.id.system_message_content)
        TextView mSystemMessageContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row, once per holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
