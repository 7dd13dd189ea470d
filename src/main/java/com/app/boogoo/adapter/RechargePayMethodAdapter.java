/*
 * Binds recharge payment methods through the base recycler adapter and marks each row view with
 * its item's selected flag, so a selected-state background can show the chosen method.
 */
package com.app.boogoo.adapter;

import android.content.Context;

import com.app.boogoo.adapter.ViewHolder.RecyclerViewHolder;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.RechargeBean;

public class RechargePayMethodAdapter extends BaseRecyclerAdapter<RechargeBean> {

    public RechargePayMethodAdapter(Context ctx, int layoutRes, int headerRes) {
        super(ctx, layoutRes, headerRes);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base binding runs first, and then the row's selected state is set from the item on
        // every bind.
        holder.itemView.setSelected(data.get(position).selected);
    }

    /**
     * Only resets the flags. Rows change on screen only after the caller triggers a refresh.
     */
    public void clearSelection() {
        for (int i =0; i<data.size(); i++ ) {
            data.get(i).selected = false;
        }
    }
}
