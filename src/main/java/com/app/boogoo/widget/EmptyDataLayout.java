/*
 * A placeholder layout with an image and a caption, inflated from empty_data_layout. The image and
 * text can come from XML attributes or from the setters. It never handles touches itself.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class EmptyDataLayout extends RelativeLayout {

    private ImageView imageView;
    private TextView titleView;
    private Drawable emptyDrawable;
    private String emptyText;

    public EmptyDataLayout(Context context) {
        super(context);
        init(context);
    }

    public EmptyDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmptyDataLayout);
        // Index 0 holds the drawable. Index 1 holds the caption, resolved through its resource id
        // when one is set and read as a plain string otherwise.
        emptyDrawable = array.getDrawable(0);
        int id = array.getResourceId(1, 0);
        emptyText = id > 0 ? array.getResources().getString(id) : array.getString(1);
        array.recycle();
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.empty_data_layout, this);
        imageView = (ImageView) findViewById(R.id.empty_img);
        titleView = (TextView) findViewById(R.id.empty_title);

        // With the one-argument constructor both fields are null, so the layout's own image stays
        // and the caption is set to empty.
        setEmptyImg(emptyDrawable);
        setEmptyText(emptyText);
    }

    /**
     * @param drawable 空视图图标
     */
    public void setEmptyImg(Drawable drawable) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * @param text 空视图描述文字
     */
    public void setEmptyText(CharSequence text) {
        // Unlike setEmptyImg, this applies null as well, which TextView shows as empty text.
        titleView.setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unconsumed, so it passes back to the parent, and
        // click listeners set on this layout never fire.
        return false;
    }
}
