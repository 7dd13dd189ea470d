/*
 * A TextView that renders HTML markup, given either through the view's first styleable attribute
 * in XML or through setHtml.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

import com.app.boogoo.R;

/**
 * 支持HTML显示的TextView
 */

public class HtmlTextView extends AppCompatTextView {


    public HtmlTextView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Runs after the super constructor, so an HTML attribute replaces any text set by
     * android:text. hasValue keeps setHtml from running when the attribute is absent.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HtmlTextView);
            try {
                if (array.hasValue(0)) {
                    int id = array.getResourceId(0, 0);
                    // A resource reference is resolved to its string; a literal value is read
                    // directly.
                    String html = id > 0 ? context.getString(id) : array.getString(0);
                    setHtml(html);
                }
            } finally {
                array.recycle();
            }
        }
    }

    /**
     * 设置Html文本
     *
     * @param html Html文本
     */
    public void setHtml(String html) {
        // API 24 and later need the flags overload; FROM_HTML_MODE_LEGACY gives the same parsing
        // as the older one-argument call used below.
        if (Build.VERSION.SDK_INT >= 24) {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(html));
        }
    }
}
