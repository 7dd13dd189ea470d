/*
 * Shows one page of a gift list. The constructor copies the slice from page*pageSize up to, but
 * not including, the next page's start into pageItems once. Every getter and getView then reads
 * only pageItems, so later changes to the gifts list are not picked up.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.GiftBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物列表适配器
 */
public class GiftAdapter extends BaseAdapter {

    private Context context;
    private List<GiftBean> gifts;

    private List<GiftBean> pageItems = new ArrayList<GiftBean>();

    private int page = 0;
    private int pageSize = 0;

    public GiftAdapter(Context context, List<GiftBean> gifts, int page, int pageSize)
    {
        this.context = context;
        this.gifts = gifts;
        this.page = page;
        this.pageSize = pageSize;
        fillPage();
    }

    // 取出当前页的礼物
    private void fillPage()
    {
        // For example, page 2 with pageSize 8 gives start 16 and end 24. With 20 gifts only
        // indexes 16 to 19 are taken, so the last page can be short. A start at or past the list's
        // size, or a pageSize of 0, leaves the page empty.
        int start = page * pageSize;
        int end = start + pageSize;

        for (int i = start; i < gifts.size(); i++) {
            if(i < end) {
                pageItems.add(gifts.get(i));
            } else
                break;
        }
    }

    public GiftBean getGift(int position)
    {
        return pageItems.get(position);
    }


    @Override
    public Object getItem(int position) {
        return getGift(position);
    }

    @Override
    public long getItemId(int position) {

        // The item id is the gift's own id, not its position in the page.
        return pageItems.get(position).id;
    }

    @Override
    public int getCount() {
        return pageItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder;
        if (convertView == null) {
            holder = new GiftViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false);
            holder.priceText = (TextView) convertView.findViewById(R.id.txt_propNum);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.img_propimage);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        // Appending an empty string turns the price into text before it reaches setText.
        holder.priceText.setText(pageItems.get(position).price + "");
        holder.imageView.setImageURI(pageItems.get(position).imageurl);
        return convertView;
    }

    class GiftViewHolder {

        SimpleDraweeView imageView;
        TextView priceText;

    }
}
