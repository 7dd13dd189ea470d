/*
 * Compound row that inflates a fixed layout holding a title, an icon and an arrow, and fills them
 * from XML attributes or from later setter calls. The XML constructor first copies the styled
 * attributes into fields. Then initView inflates the layout, finds the three child views and
 * passes those fields through the public setters, so the setters only take effect once the
 * children exist. A blank title or a null icon is skipped, which leaves whatever the layout
 * already shows.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.libcommon.util.StringUtils;

public class InfomationImageLayout extends RelativeLayout {

    private TextView titleView;

    private ImageView iconView;

    private ImageView arrowView;

    /**
     * Starts as an empty string, so the one-argument constructor hands setTitle a blank value,
     * which it skips.
     */
    private String title = "";

    private boolean arrowVisible = true;
    private Drawable icon;
    /**
     * Icon size is read as plain integers; zero means the size is left to the inflated layout, as
     * setIconSize shows.
     */
    private int iconWidth, iconHeight;

    public InfomationImageLayout(Context context) {
        super(context);
        initView(context);
    }

    public InfomationImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfomationImageLayout);
        // Index 1 is the title. A string resource id is resolved through Resources; otherwise the
        // raw string is taken, which may be null when the attribute is absent.
        int titleResId = a.getResourceId(1, 0);
        if (titleResId > 0) {
            title = a.getResources().getString(titleResId);
        } else {
            title = a.getString(1);
        }
        // Index 0 is arrow visibility and defaults to shown; indices 4, 2 and 3 below give the
        // icon drawable, its width and its height.
        arrowVisible = a.getBoolean(0,
                true);
        icon = a.getDrawable(4);
        iconWidth = a.getInt(2, 0);
        iconHeight = a.getInt(3, 0);
        // Recycling before initView is fine here because every needed value has already been
        // copied into fields.
        a.recycle();
        initView(context);

    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 填充整个界面
        mInflater.inflate(R.layout.view_infomation_image_layout, this);
        titleView = (TextView) findViewById(R.id.infomation_title);
        iconView = (ImageView) findViewById(R.id.infomation_icon);
        arrowView = (ImageView) findViewById(R.id.infomation_arrow);
        // The children must be looked up before these calls, because each setter writes to those
        // views.
        setIcon(icon);
        setTitle(title);
        setArrowVisible(arrowVisible);
        setIconSize(iconWidth, iconHeight);
    }

    public void setIcon(Drawable icon) {
        if (icon != null) {
            if (iconView != null) {
                iconView.setImageDrawable(icon);
            }
        }
    }

    public void setIconSelected(boolean c){
        if (iconView != null) {
            iconView.setSelected(c);
        }
    }

    public void setIconSize(int w, int h) {
        // Width and height are handled independently: w=48, h=0 gives params of 48 by
        // WRAP_CONTENT, while w=h=0 leaves the icon's inflated params alone. New params carry no
        // RelativeLayout rules, so any placement rules the icon had in the layout XML are
        // replaced.
        if (w > 0 || h > 0) {
            RelativeLayout.LayoutParams params = null;
            if (w > 0 && h > 0) {
                params = new RelativeLayout.LayoutParams(w, h);
            } else if (w > 0) {
                params = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
            } else if (h > 0) {
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, h);
            }
            iconView.setLayoutParams(params);
        }
    }

    public void setTitle(String title) {
        if (StringUtils.isNotBlank(title)) {
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    public void setArrowVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden arrow frees its space in the row.
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }
}
