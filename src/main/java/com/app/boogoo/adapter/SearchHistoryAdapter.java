/*
 * Builds each search-history entry as a plain TextView tag for a FlowLayout, showing its search
 * text. Tags are 25dp tall and centred in grey 14sp text on the bg_search_history background, with
 * 12dp of side padding. An 8dp right margin and a 15dp bottom margin space the tags within and
 * between rows.
 */
package com.app.boogoo.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.FlowTagAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.SearchHistoryBean;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * 搜索历史标签适配器
 */
public class SearchHistoryAdapter extends FlowTagAdapter<SearchHistoryBean> {

    @Override
    public View getView(FlowLayout parent, final int position, SearchHistoryBean bean) {
        TextView valueView = new TextView(App.appContext);
        // The height is fixed at 25dp while the width wraps the text, so longer searches give
        // wider tags of the same height.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 25));
        param.rightMargin = com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 8);
        param.bottomMargin = com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 15);
        valueView.setLayoutParams(param);
        // This is a fully opaque mid-grey, since the leading ff byte is the alpha.
        valueView.setTextColor(0xff999999);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueView.setPadding(com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 12),0,com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 12),0);
        valueView.setBackgroundResource(R.drawable.bg_search_history);
        valueView.setText(bean.getSearch());
        valueView.setGravity(Gravity.CENTER);

        return valueView;
    }
}
