/*
 * A trailer list row that inflates item_home_trailer into itself. It exposes setters for the head
 * photo, date, title, name and the remind button's selected state. Each setter checks that its
 * child view was found before using it, so a layout lacking an id makes that setter do nothing.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeTrailerItem extends RelativeLayout {
    private SimpleDraweeView headPhoto;
    private TextView dateView;
    private TextView titleView;
    private TextView nameView;
    private ImageButton remindButton;

    /**
     * There is no Context-only constructor; code that builds this view must pass an AttributeSet,
     * which may be null.
     */
    public HomeTrailerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeTrailerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout's children attach directly to this view, and initViews must follow so that
        // the lookups find them.
        inflater.inflate(R.layout.item_home_trailer, this);
        initViews();
    }

    private void initViews() {
        headPhoto = (SimpleDraweeView) findViewById(R.id.item_trailer_headphoto);
        dateView = (TextView) findViewById(R.id.item_trailer_date);
        titleView = (TextView) findViewById(R.id.item_trailer_title);
        nameView = (TextView) findViewById(R.id.item_trailer_name);
        remindButton = (ImageButton) findViewById(R.id.remind_btn);

    }

    /**
     * Empty or null URLs are ignored here, while the Uri overload below passes its argument on
     * unchecked.
     */
    public void setHeadhPhoto(String url) {
        if (headPhoto != null && !TextUtils.isEmpty(url)) {
            headPhoto.setImageURI(url);
        }
    }

    public void setHeadhPhoto(Uri uri) {
        if (headPhoto != null) {
            headPhoto.setImageURI(uri);
        }
    }

    public void setTrailerDate(CharSequence text) {
        if (dateView != null) {
            dateView.setText(text);
        }
    }

    public void setTrailerTitle(CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setTrailerName(CharSequence text) {
        if (nameView != null) {
            nameView.setText(text);
        }
    }


    /**
     * Sets only the selected state; no click handling is attached here.
     */
    public void setButtonSelected(boolean selected) {

        if (remindButton != null) {
            remindButton.setSelected(selected);
        }
    }
}
