/*
 * A labelled row that inflates view_apply_info into itself and shows a title plus a content field
 * with a hint. The title and hint can come from XML attributes, which are read once in init, or
 * later from the public setters. The content text can be set only from code. Every setter skips
 * null or empty text, so a value that is already shown cannot be cleared through this class.
 */
package com.app.boogoo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class ApplyInfoView extends RelativeLayout {

    private TextView titleView;
    private TextView contentView;

    /**
     * These hold only the XML values read in init; the setters do not update them.
     */
    private String titleText;
    private String hintText;


    public ApplyInfoView(Context context) {
        super(context);
        init(context, null);
    }

    public ApplyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ApplyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public ApplyInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ApplyInfoView);
            try {
                // getResourceId yields 0 for a literal string or a missing attribute, so those
                // cases fall back to getString, which gives null when the attribute is absent; the
                // setters then ignore that null.
                int id = array.getResourceId(0, 0);
                titleText = id > 0 ? context.getString(id) : array.getString(0);
                id = array.getResourceId(1, 0);
                hintText = id > 0 ? context.getString(id) : array.getString(1);
            } finally {
                array.recycle();
            }
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This must run before the setters below, because they dereference the child views found
        // here.
        inflater.inflate(R.layout.view_apply_info, this);
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        setTitleText(titleText);
        setHintText(hintText);
    }

    public void setTitleText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
        }
    }

    public void setContentText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            contentView.setText(text);
        }
    }

    public void setHintText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            contentView.setHint(text);
        }
    }

}
