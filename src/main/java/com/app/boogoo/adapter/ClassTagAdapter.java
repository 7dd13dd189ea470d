/*
 * Builds the tag views for a FlowLayout of classes, with one OtherClassesView per ClassBean, each
 * a quarter of the screen wide and 60dp tall. Tapping a tag makes it the single selected class
 * through selectClass and then tells the optional OnClassSelectedListener. Selection is kept in
 * each bean's classstate flag rather than in the view. So after notifyDataSetChanged redraws the
 * layout, getView copies the flag back onto the new views and the highlight survives.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.boogoo.bean.ClassBean;
import com.app.boogoo.widget.OtherClassesView;
import com.flowlayout.BaseFlowAdapter;
import com.flowlayout.FlowLayout;

import java.util.List;

public class ClassTagAdapter extends BaseFlowAdapter<ClassBean> {


    private OnClassSelectedListener listener;
    private Context context;

    public void setListener(OnClassSelectedListener listener) {
        this.listener = listener;
    }

    public ClassTagAdapter(Context context, List<ClassBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, final int position) {
        final OtherClassesView tagView = new OtherClassesView(context);
        // Width is a quarter of the screen, so a 1080px-wide screen gives 270px tags and four fit
        // on a row.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(com.app.libcommon.util.ScreenUtils.getScreenWidth(context) / 4, com.app.libcommon.util.ScreenUtils.dpToPx(context, 60));
        tagView.setLayoutParams(param);
        tagView.setPadding(com.app.libcommon.util.ScreenUtils.dpToPx(context, 10), 0,com.app.libcommon.util.ScreenUtils.dpToPx(context, 10), 0);
        ClassBean data = items.get(position);
        // A null bean still yields an empty, unclickable tag, so the layout keeps one view per
        // position.
        if (data != null) {
            tagView.setText(data.getClassname());
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the callback, so the listener already sees the
                    // new classstate values on the beans.
                    selectClass(position);
                    if (listener != null) {
                        listener.onClassSelected(tagView, position);
                    }
                }
            });
            if (data.isClassstate()) {
                tagView.setClassstate(true);
            } else {
                tagView.setClassstate(false);
            }
        }

        return tagView;
    }

    /**
     * Clears every bean's flag, then sets only the one at position. Position must be within items.
     * notifyDataSetChanged then rebuilds all tags from the flags.
     */
    public void selectClass(int position) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setClassstate(false);
            }

            items.get(position).setClassstate(true);
            notifyDataSetChanged();

        }

    }

    public interface OnClassSelectedListener {
        void onClassSelected(OtherClassesView view, int position);
    }

}
