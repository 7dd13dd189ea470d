/*
 * Fills list rows that announce purchases, turning each BuyInfoBean's nickname, count and product
 * name into styled HTML text.
 */
package com.app.boogoo.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseListAdapter;
import com.app.boogoo.bean.BuyInfoBean;
import com.app.libcommon.util.LogUtils;

public class BuyInfoAdapter extends BaseListAdapter<BuyInfoBean> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyInfoHolder holder;
        // Each view is inflated once, and its text view is cached in a holder on the tag for later
        // binds.
        if (convertView == null) {
            holder = new BuyInfoHolder();
            convertView = inflater.inflate(R.layout.item_buyinfo, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.live_shopping_text);
            convertView.setTag(holder);
        } else {
            holder = (BuyInfoHolder) convertView.getTag();
        }
        BuyInfoBean buyInfoBean=data.get(position);
        // Logs the bean's string form under the tag "TAG" for every row that is bound.
        LogUtils.debug("TAG","text="+data.get(position));
        // &nbsp; keeps the gaps, because Html.fromHtml collapses plain spaces. The nickname and
        // count are bold, larger and coloured; the product name stays plain.
        String s="<b><big><font color=\"#fefefe\">" +buyInfoBean.nickname+
                "</font></big></b>"+
                "&nbsp;&nbsp;刚购买了"+
                "&nbsp;&nbsp;<b><big><font color=\"#fefefe\">"+buyInfoBean.num+
                "</font></big></b>"+
                "&nbsp;&nbsp;"+buyInfoBean.productname;
        // For example, nickname Ann, num 2 and product Tea give a bold light Ann, then the fixed
        // phrase, then a bold 2, then a plain Tea, each separated by two spaces. Html.fromHtml
        // also interprets any markup inside the three fields.
        holder.titleText.setText(Html.fromHtml(s));
        return convertView;
    }
    class BuyInfoHolder {
        TextView titleText;
    }

}
