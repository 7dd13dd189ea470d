/*
 * Shows specification options as chips in a flow layout and moves a single selection between them
 * on tap. getView inflates, sizes and binds each chip, and records the id of any bean already
 * marked selected. selectItem clears every bean, selects the tapped one, reports the previous and
 * new ids to the listener and asks for a redraw.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.SpecificationBean;
import com.app.libcommon.util.ScreenUtils;
import com.flowlayout.BaseFlowAdapter;
import com.flowlayout.FlowLayout;

import java.util.List;

public class SpecificationAdapter extends BaseFlowAdapter<SpecificationBean> {

    /**
     * selectedId holds the last selected id seen in getView or selectItem, and previousId holds
     * the value selectedId had before the most recent change.
     */
    private String selectedId;
    private String previousId;
    private OnSpecificationChangeListener listener;

    public void setListener(OnSpecificationChangeListener listener) {
        this.listener = listener;
    }

    private Context context;

    public SpecificationAdapter(Context context, List<SpecificationBean> items) {
        super(items);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, final int position) {
        // Each chip is 27dp tall and as wide as its text, with margins of 10dp left, 5dp right and
        // 8dp top, all converted to pixels for the current screen.
        View view = LayoutInflater.from(context).inflate(R.layout.item_specifications, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(context, 27.0F));
        lp.rightMargin = ScreenUtils.dpToPx(context, 5.0F);
        lp.leftMargin = ScreenUtils.dpToPx(context, 10.0F);
        lp.topMargin = ScreenUtils.dpToPx(context, 8.0F);
        view.setLayoutParams(lp);

        TextView specTextView = (TextView) view.findViewById(R.id.specifications);
        SpecificationBean bean = items.get(position);
        specTextView.setText(bean.getText());
        // Binding a selected bean also sets selectedId, so the current id is known before any tap.
        if (bean.isSelected()) {
            selectedId = bean.getId();
            specTextView.setSelected(true);
        } else {
            specTextView.setSelected(false);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position);
            }
        });
        return view;
    }

    public void selectItem(int position) {
        // Tapping the chip that is already selected does nothing, so the listener never gets two
        // equal ids. Otherwise, for example, moving the selection from id A to id B reports (A,
        // B); previousId is null if no selected chip has been bound or chosen before.
        if (!items.get(position).isSelected()) {
            previousId = selectedId;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
            }
            items.get(position).setSelected(true);
            selectedId = items.get(position).getId();
            if (listener != null) {
                listener.onSelectionChanged(previousId,selectedId);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnSpecificationChangeListener {
        void onSelectionChanged(String previousId, String newId);
    }
}
