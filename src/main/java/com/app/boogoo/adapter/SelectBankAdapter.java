/*
 * Lists banks from the inherited data list and uses a separate layout for recommended banks.
 * getItemViewType returns the layout resource id itself, and createHolder inflates that id
 * directly, so one ViewHolder class serves both layouts. Binding fills the picture and name and
 * stores the BankBean as the row's tag. Each row has the adapter as its click listener.
 */
package com.app.boogoo.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.BankBean;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectBankAdapter extends MyRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder = createHolder(viewGroup, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the layout id picked in getItemViewType, so no mapping from type to layout
        // is needed.
        View itemView = inflater.inflate(viewType, null);
        itemView.setOnClickListener(SelectBankAdapter.this);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        BankBean item = (BankBean) this.data.get(position);
        // A null item leaves the row as last bound. A blank URL clears the previous image.
        if (item != null) {
            if (StringUtils.isNotBlank(item.getBankUrl())) {
                holder.mBankImg.setImageURI(Uri.parse(item.getBankUrl()));
            } else {
                holder.mBankImg.setController(null);
            }
            holder.mBankName.setText(item.getBankName());
            holder.itemView.setTag(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        BankBean item = (BankBean) this.data.get(position);
        // A null entry, or a bank that is not recommended, gets item_bank. A recommended bank gets
        // item_bank_recommend.
        if (item != null && item.isRecommend()) {
            return R.layout.item_bank_recommend;
        }
        return R.layout.item_bank;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_img)
        SimpleDraweeView mBankImg;
        @BindView(R.id.bank_name)
        TextView mBankName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
