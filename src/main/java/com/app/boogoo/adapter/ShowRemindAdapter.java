/*
 * Shows upcoming shows as rows of anchor picture, name, introduction and next date, each with a
 * button that switches a reminder on or off. Rows come from TrailerBean entries in the inherited
 * data list. Only the button gets a click listener, not the row itself. Each bind sets the button
 * from the bean's isnotice value and installs a click handler that flips the button and reports
 * the change to the OnRemindChangeListener, if one is set.
 */
package com.app.boogoo.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.TrailerBean;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowRemindAdapter extends MyRecyclerAdapter {
    /**
     * Null until setOnItemClickListener is called. Without it, taps still flip the button but
     * report nothing.
     */
    private OnRemindChangeListener listener;

    public interface OnRemindChangeListener {
        void onRemindChanged(TrailerBean trailerBean, int i);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.show_remind_item_content)
        TextView showRemindItemContent;
        @BindView(R.id.show_remind_item_date)
        TextView showRemindItemDate;
        @BindView(R.id.show_remind_item_head)
        SimpleDraweeView showRemindItemHead;
        @BindView(R.id.show_remind_item_name)
        TextView showRemindItemName;
        @BindView(R.id.show_remind_btn)
        Button mShowRemindBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ViewHolder holder = createHolder(viewGroup, position);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void setOnItemClickListener(OnRemindChangeListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * The second argument is the view type despite its name, and one layout serves all rows.
     */
    public ViewHolder createHolder(ViewGroup viewGroup, int position) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_show_remind_layout, viewGroup, false));
        return holder;
    }

    public void bindHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // There is no null check here, so every entry must be a non-null TrailerBean.
        final TrailerBean bean = (TrailerBean) this.data.get(position);
        if (StringUtils.isNotBlank(bean.getHeadurl())) {
            holder.showRemindItemHead.setImageURI(Uri.parse(bean.getHeadurl()));
        } else {
            // The cast picks the setImageURI(Uri) overload, which a bare null could not select.
            holder.showRemindItemHead.setImageURI((Uri) null);
        }
        // For example, an anchor name "X" shows as "主播:X".
        holder.showRemindItemName.setText("主播:" + bean.getAnchorname());
        holder.showRemindItemContent.setText(bean.getIntroduce());
        holder.showRemindItemDate.setText(bean.getNextdate());
        // The button starts selected when a reminder is on (isnotice not 0), so the first tap
        // switches it off and reports 1; otherwise the first tap switches it on and reports 0.
        holder.mShowRemindBtn.setSelected(bean.getIsnotice() != 0);
        // An isnotice of 0 labels the button remind; any other value labels it remind_cancel.
        if (bean.getIsnotice() == 0) {
            holder.mShowRemindBtn.setText(App.appContext.getString(R.string.remind));
        } else {
            holder.mShowRemindBtn.setText(App.appContext.getString(R.string.remind_cancel));
        }
        // Each bind replaces the listener on the reused button. The new listener captures this
        // bind's holder and bean, so a tap reports the bean now shown.
        holder.mShowRemindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected flag holds the toggle state. The bean is not updated, so a
                // rebind resets the button to the state isnotice gave.
                if (holder.mShowRemindBtn.isSelected()) {
                    holder.mShowRemindBtn.setText(App.appContext.getString(R.string.remind));
                    holder.mShowRemindBtn.setSelected(false);
                    if (ShowRemindAdapter.this.listener != null) {
                        ShowRemindAdapter.this.listener.onRemindChanged(bean, 1);
                        return;
                    }
                    return;
                }
                // Switching on mirrors the branch above, with the opposite label and flag.
                holder.mShowRemindBtn.setText(App.appContext.getString(R.string.remind_cancel));
                holder.mShowRemindBtn.setSelected(true);
                if (ShowRemindAdapter.this.listener != null) {
                    ShowRemindAdapter.this.listener.onRemindChanged(bean, 0);
                }
            }
        });
    }
}
