/*
 * Turns each product attribute value into a tag for a FlowLayout by inflating
 * item_liveproduct_param and showing the value's attrname. Every tag is 27dp tall with a 10dp
 * right and bottom margin, which spaces tags within and between rows. Its text is centred, at
 * least 54dp wide, with 7dp of padding on each side.
 */
package com.app.boogoo.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.FlowTagAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.ProductRoomBean;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class ProductParamAdapter extends FlowTagAdapter<ProductRoomBean.AttrInfoBean.AttrValueListBean> {

    public ProductParamAdapter(List<ProductRoomBean.AttrInfoBean.AttrValueListBean> list) {
        super(list);
    }

    @Override
    public View getView(FlowLayout parent, int position, ProductRoomBean.AttrInfoBean.AttrValueListBean bean) {
        // Inflating with a null parent drops the layout's own root parameters, which is why width,
        // height and margins are set by hand just below.
        View valueView = LayoutInflater.from(App.appContext).inflate(R.layout.item_liveproduct_param, null);
        TextView valueText = (TextView) valueView.findViewById(R.id.textView);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 27));
        param.rightMargin = com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 10);
        param.bottomMargin = com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 10);
        valueView.setLayoutParams(param);
        valueText.setGravity(Gravity.CENTER);
        // The minimum width keeps short values, such as a single character, the same size as other
        // tags.
        valueText.setMinWidth(com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 54));
        valueText.setPadding(com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 7), 0, com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 7), 0);
        valueText.setText(bean.getAttrname());
        return valueView;
    }
}
