/*
 * Supplies string labels to a flow layout as tag views, each a fixed-height text item with spacing
 * below and to its right.
 */
package com.app.boogoo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.application.App;
import com.app.libcommon.util.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlowLabelAdapter extends TagAdapter<String> {


    /**
     * Replaces the adapter's list and then notifies the layout so it rebuilds its tags. The
     * rebuild happens on every call, even when the same list is passed again.
     */
    public void setLabels(List<String> labels) {
        setData(labels);
        notifyDataChanged();
    }

    /**
     * Starts with an empty list, so nothing shows until setLabels is called.
     */
    public FlowLabelAdapter(){
        super(new ArrayList<String>());
    }
    @Override
    public View getView(FlowLayout parent, int position, String t) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.item_label_text, null);
        // Each call inflates a new view. The height is fixed at 40dp, and the 15dp right and
        // bottom margins space the tags along a line and between wrapped lines.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(App.appContext, 40));
        layoutParams.rightMargin = ScreenUtils.dpToPx(App.appContext, 15);
        layoutParams.bottomMargin = ScreenUtils.dpToPx(App.appContext, 15);
        view.setLayoutParams(layoutParams);
        TextView labelTV = (TextView) view.findViewById(R.id.label_text);
        labelTV.setText(t);
        return view;
    }
}
