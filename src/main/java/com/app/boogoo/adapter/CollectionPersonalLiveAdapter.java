/*
 * Lists followed users in a RecyclerView, each row with an avatar, name, a row of colored tag
 * labels and a button. Tag views are rebuilt from scratch on every bind. A tap on the button goes
 * through dispatchItemClick to the registered listener, with that row's position and bean.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.FocusBean;
import com.app.boogoo.bean.TagBean;
import com.app.libcommon.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CollectionPersonalLiveAdapter extends MyRecyclerAdapter<FocusBean, CollectionPersonalLiveAdapter.ViewHolder>{
    private Context context;
    public CollectionPersonalLiveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent. Unlike the goods adapter, the row itself gets no
        // click listener; only the button does.
        View view = inflater.inflate(R.layout.base_list_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FocusBean bean = data.get(position);
        holder.mBaseName.setText(bean.nickname);
        holder.mBaseHead.setImageURI(Uri.parse(bean.headurl));
        // Recycled holders still contain the tag views of their previous item, so they are removed
        // before the new tags are added.
        holder.mTagLayout.removeAllViews();
        List<TagBean> taglist = bean.taglist;
        if(taglist != null && taglist.size()>0){
            for(int j=0;j<taglist.size();j++){
                TagBean tagBean = taglist.get(j);
                TextView textView = new TextView(context);
                // Each tag gets its own wrap-content params with a 5dp right margin, converted to
                // pixels for the device.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = ScreenUtils.dpToPx(context,5);
                textView.setLayoutParams(lp);
                // Red is only the default. The font color from the tag's data overrides it for the
                // HTML text.
                textView.setTextColor(Color.RED);
                textView.setText(Html.fromHtml("<font color=\"" + tagBean.getTagcolor() + "\">" + tagBean.getTagname() + "</font>"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                holder.mTagLayout.addView(textView);
            }
            // A null or empty tag list hides the whole container.
            holder.mTagLayout.setVisibility(View.VISIBLE);
        }else{
            holder.mTagLayout.setVisibility(View.GONE);
        }
        // The button is always shown in its selected state.
        holder.mBaseButton.setSelected(true);
        // The lambda captures the position and bean at bind time. The click reports those values
        // even if the list has changed since.
        holder.mBaseButton.setOnClickListener(v -> dispatchItemClick(position, bean, v));
    }

    /**
     * Clicks are dropped silently when no listener is set.
     */
    void dispatchItemClick(int position, FocusBean bean , View view){
        if(listener != null){
            listener.onItemClick(view,position,bean);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.base_head)
        SimpleDraweeView mBaseHead;
        @BindView(R.id.base_name)
        TextView mBaseName;
        @BindView(R.id.base_tag_layout)
        LinearLayout mTagLayout;
        @BindView(R.id.base_button)
        Button mBaseButton;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int position,FocusBean bean);
    }
}
