/*
 * Lists cash withdrawal records in a RecyclerView, one row per CashLog showing its title, balance,
 * creation time and amount. The RecyclerView callbacks forward to typed helper methods that
 * inflate a row and bind a record to it.
 */
package com.app.boogoo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.CashLog;
import com.app.libcommon.util.StringUtils;

public class WithdrawalsHistoryAdapter extends MyRecyclerAdapter<CashLog, RecyclerView.ViewHolder> {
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
        View v = inflater.inflate(R.layout.item_withdrawals_history, null);
        return new ViewHolder(v);
    }

    public void onBindItemViewHolder(ViewHolder holder, int position) {
        CashLog cashLog = data.get(position);
        holder.mHistoryTitle.setText(cashLog.getTitle());
        // A state that contains 申请中 anywhere is appended to the balance in red parentheses:
        // balance 100 with that state renders as 100(申请中). Any other state, or a blank one, shows
        // the balance alone.
        if (StringUtils.isNotBlank(cashLog.getState()) && cashLog.getState().indexOf("申请中") > -1) {
            holder.mHistoryBalance.setText(Html.fromHtml(cashLog.getBalance() + "<font color=\"#dc1740\">(" + cashLog.getState() + ")</font>"));
        } else {
            // The balance goes through Html.fromHtml in both branches, so any markup it holds is
            // rendered rather than shown as text.
            holder.mHistoryBalance.setText(Html.fromHtml(cashLog.getBalance()));
        }
        holder.mHistoryDate.setText(cashLog.getCreateTime());
        holder.mHistoryPrice.setText(cashLog.getAmount());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.history_title)
        TextView mHistoryTitle;
        @BindView(R.id.history_balance)
        TextView mHistoryBalance;
        @BindView(R.id.history_date)
        TextView mHistoryDate;
        @BindView(R.id.history_price)
        TextView mHistoryPrice;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row, once per holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
