/*
 * Lists recharge options, reusing a RechargeItem view per row to show the diamond count and the
 * price. The rows themselves are disabled, so only the item's button reports a choice, through
 * OnRechargeClickListener.
 */
package com.app.boogoo.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.adapter.base.BaseListAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.widget.RechargeItem;

/**
 * 充值适配器
 */
public class RechargeAdapter extends BaseListAdapter<RechargeBean> {

    private OnRechargeClickListener listener;

    public void setListener(OnRechargeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = new RechargeItem(App.appContext);
        } else {
            view = convertView;
        }
        final RechargeBean bean = data.get(position);
        ((RechargeItem) view).setDiamondCount(bean.diamonds);
        // 只显示金额的整数部分
        int dotIndex = bean.amount.indexOf(".");
        ((RechargeItem) view).setMoneyCount(Html.fromHtml("￥ " + (dotIndex >= 0 ? bean.amount.substring(0, dotIndex) : bean.amount)));
        ((RechargeItem) view).setButtonOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRechargeSelected(bean);
                }
            }
        });
        return view;
    }

    public interface OnRechargeClickListener {
        void onRechargeSelected(RechargeBean bean);
    }

}
