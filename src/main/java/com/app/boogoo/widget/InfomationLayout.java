/*
 * Compound row that inflates a text layout with a title, an info text and an arrow, and configures
 * them from XML attributes or setters. The XML constructor copies the attributes into fields. Then
 * initView inflates the layout, finds the three children and applies the fields through setTitle,
 * setArrowVisible and setInfo. getInfoView hands out the info TextView for callers that need more
 * than setting its text.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.libcommon.util.StringUtils;

public class InfomationLayout extends RelativeLayout {

    private TextView titleView;

    private TextView infoView;

    private ImageView arrowView;

    private String title = "";

    private String info = "";

    private boolean arrowVisible = true;

    public InfomationLayout(Context context) {
        super(context);
        initView(context);
    }

    public InfomationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfomationLayout);
        // Index 1 is the title and index 2 the info text; each accepts either a string resource
        // id, resolved through Resources, or a literal string.
        int titleResId = a.getResourceId(1, 0);
        if (titleResId > 0) {
            title = a.getResources().getString(titleResId);
        } else {
            title = a.getString(1);
        }
        // Arrow visibility is index 0 and defaults to visible when the attribute is absent.
        arrowVisible = a.getBoolean(0,
                true);
        int infoResId = a.getResourceId(2, 0);
        if (infoResId > 0) {
            info = a.getResources().getString(infoResId);
        } else {
            info = a.getString(2);
        }
        a.recycle();
        initView(context);

    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 填充整个界面
        mInflater.inflate(R.layout.view_infomation_text_layout, this);
        titleView = (TextView) findViewById(R.id.infomation_title);
        infoView = (TextView) findViewById(R.id.infomation_info);
        arrowView = (ImageView) findViewById(R.id.infomation_arrow);

        setTitle(title);
        setArrowVisible(arrowVisible);
        setInfo(info);
    }

    public void setTitle(String title) {
        // A blank title is skipped, so the title given in the layout XML stays.
        if (StringUtils.isNotBlank(title)) {
            titleView.setText(title);
        }
    }

    public void setInfo(String info) {
        // Only null is skipped here, so an empty string does clear the info text, unlike setTitle,
        // which ignores blank values.
        if(info!=null) {
            infoView.setText(info);
        }
    }

    public TextView getInfoView(){
        return infoView;
    }

    public void setArrowVisible(boolean visible) {
        // GONE removes the arrow from layout, so the row's other children can use its space.
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }
}
