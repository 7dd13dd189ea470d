/*
 * Icon-and-title button inflated from a layout that also holds a small message dot. The XML
 * constructor reads the icon and title attributes into fields. Then initView inflates the layout,
 * finds the three children and applies those fields. getPot hands the dot view to callers, who
 * control its visibility or image themselves.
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

public class PersonalButton extends RelativeLayout {

    ImageView iconView;
    TextView titleView;
    private ImageView messagePot;
    private Drawable icon;
    private String title;

    public PersonalButton(Context context) {
        super(context);
        initView(context);
    }

    public PersonalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PersonalButton);
        // Index 0 is the icon drawable and index 1 the title, given either as a string resource id
        // resolved through Resources or as a literal string.
        icon = a.getDrawable(0);
        int titleResId = a.getResourceId(1, 0);
        if (titleResId > 0) {
            title = a.getResources().getString(titleResId);
        } else {
            title = a.getString(1);
        }
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_personal_button_layout, this);

        iconView = (ImageView) findViewById(R.id.personal_button_icon);
        titleView = (TextView) findViewById(R.id.personal_button_title);
        messagePot = (ImageView) findViewById(R.id.personal_message_pot);

        setIcon(icon);
        setTitle(title);
    }


    /**
     * A null icon is skipped, which keeps whatever the layout shows, as happens with the
     * one-argument constructor.
     */
    public void setIcon(Drawable icon) {
        if (icon != null) {
            iconView.setImageDrawable(icon);
        }
    }

    public ImageView getPot(){
        return messagePot;
    }

    /**
     * Unlike setIcon, this applies null too; with the one-argument constructor the title is null,
     * which a TextView shows as empty text.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
