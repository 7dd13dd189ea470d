package com.app.boogoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a tab strip: a title, a small red dot for unread items at its top right, and an
 * underline. A selected tab shows its title in the selected colour; the underline is shown by
 * setLineVisible (the screens name it also setHighlighted, setHighlight and setIndicatorShown).
 * The title can also come from android:text in a layout.
 */
public class TopTab extends LinearLayout {

    private static final int DEFAULT_NORMAL_COLOR = 0xff1f1f1f;
    private static final int DEFAULT_SELECTED_COLOR = 0xffff5800;

    private TextView titleView;
    private View potView;
    private View lineView;
    private int normalColor = DEFAULT_NORMAL_COLOR;
    private int selectedColor = DEFAULT_SELECTED_COLOR;

    public TopTab(Context context) {
        super(context);
        init(context, null);
    }

    public TopTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        FrameLayout titleBox = new FrameLayout(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(6), 0, dp(6), 0);
        titleBox.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        potView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xffff0000);
        potView.setBackgroundDrawable(dot);
        potView.setVisibility(GONE);
        FrameLayout.LayoutParams potParams = new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.RIGHT);
        potParams.topMargin = dp(10);
        titleBox.addView(potView, potParams);
        addView(titleBox, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));

        lineView = new View(context);
        lineView.setBackgroundColor(selectedColor);
        lineView.setVisibility(INVISIBLE);
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2)));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                titleView.setText(text);
            }
        }
        updateState();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /** Title size in sp. */
    public void setTitleSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Title colours when not selected and when selected. */
    public void setTextColors(int normal, int selected) {
        normalColor = normal;
        selectedColor = selected;
        updateState();
    }

    /** Title colours (normal, selected); the underline takes the selected colour. */
    public void setColors(int normal, int selected) {
        setTextColors(normal, selected);
        setLineColor(selected);
    }

    public void setLineColor(int color) {
        lineView.setBackgroundColor(color);
    }

    /** Underline width in px. */
    public void setLineWidth(int width) {
        LayoutParams params = (LayoutParams) lineView.getLayoutParams();
        params.width = width;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        lineView.setLayoutParams(params);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateState();
    }

    /** Shows or hides the underline. */
    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setHighlighted(boolean highlighted) {
        setLineVisible(highlighted);
    }

    public void setHighlight(boolean highlight) {
        setLineVisible(highlight);
    }

    public void setIndicatorShown(boolean shown) {
        setLineVisible(shown);
    }

    /** Shows (VISIBLE) or hides (GONE) the unread dot. */
    public void setPotVisibility(int visibility) {
        potView.setVisibility(visibility);
    }

    private void updateState() {
        if (titleView == null) {
            return;
        }
        titleView.setTextColor(isSelected() ? selectedColor : normalColor);
    }
}
