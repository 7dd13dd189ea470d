/*
 * ListView adapter for home goods rows that inflates the goods layout once per recycled view and
 * keeps a ButterKnife-bound holder in that view's tag. No per-item data is bound, so every row
 * shows the layout as inflated.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseListAdapter;

import java.util.Map;

public class HomeGoodStuffListAdapter extends BaseListAdapter<Map<String,Object>> {

    class ViewHolder {
        @BindView(R.id.layout)
        RelativeLayout layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false gives the view the parent's layout params without
            // attaching it.
            convertView = inflater.inflate(R.layout.item_home_goodstuff_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }
}
