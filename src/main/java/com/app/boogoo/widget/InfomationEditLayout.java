/*
 * A form row inflated from view_infomation_edit_layout that pairs a title, an EditText and an
 * optional button. The two-argument constructor reads five attributes into fields. init then
 * inflates the layout and replays each field through its public setter, so XML and code take the
 * same paths. With the Context-only constructor every field keeps its default and the setters
 * leave the views as inflated, except that the button is hidden.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.libcommon.util.StringUtils;

public class InfomationEditLayout extends RelativeLayout {
    private TextView titleView;
    private EditText editText;
    private Button button;

    private String title;
    private String hint;
    private boolean buttonVisible = false;
    /**
     * 0 when unset, which setTextLength treats as no limit.
     */
    private int textLength;
    /**
     * The raw attribute string, mapped to an InputType only for text, number, phone and password.
     */
    private String inputType;

    public InfomationEditLayout(Context context) {
        super(context);
        init(context);
    }

    public InfomationEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.InfomationEditLayout);
        int id = array.getResourceId(0, 0);
        title = id > 0 ? array.getResources().getString(id) : array.getString(0);
        id = array.getResourceId(1, 0);
        hint = id > 0 ? array.getResources().getString(id) : array.getString(1);
        inputType = array.getString(2);
        textLength = array.getInteger(3, 0);
        buttonVisible = array.getBoolean(4, false);
        array.recycle();
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_infomation_edit_layout, this);
        titleView = (TextView) findViewById(R.id.infomation_edit_title);
        editText = (EditText) findViewById(R.id.infomation_edit_content);
        button = (Button) findViewById(R.id.infomation_edit_button);

        setTitle(title);
        setHint(hint);
        setInputType(inputType);
        setTextLength(textLength);
        setButtonVisible(buttonVisible);
    }

    public void setTitle(String title) {
        // The title view is only ever made visible here; nothing in this class hides it again.
        if (StringUtils.isNotBlank(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
    }

    public void setHint(String hint) {
        if (StringUtils.isNotBlank(hint)) {
            editText.setHint(hint);
        }

    }

    public void setTextLength(int textLength) {
        // Replaces every existing filter with a single length filter, so a value of 11 caps input
        // at 11 characters. Zero or a negative value leaves the current filters untouched.
        if (textLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(textLength)};
            editText.setFilters(filters);
        }
    }

    public void setButtonVisible(boolean visible) {
        if (visible) {
            button.setVisibility(VISIBLE);
        } else {
            button.setVisibility(GONE);
        }
    }

    public Button getButton() {
        return button;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnButtonClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setInputType(String inputType) {
        // -1 marks an unknown or null type, and the > 0 check skips it. Every mapped value is
        // positive; for example, password gives TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD
        // (128) = 129.
        int inType = -1;
        if ("text".equals(inputType)) {
            inType = InputType.TYPE_CLASS_TEXT;
        } else if ("number".equals(inputType)) {
            inType = InputType.TYPE_CLASS_NUMBER;
        } else if ("phone".equals(inputType)) {
            inType = InputType.TYPE_CLASS_PHONE;
        } else if ("password".equals(inputType)) {
            inType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }

        if (inType > 0) {
            editText.setInputType(inType);
        }
    }

    public String getContent() {
        // Returns null only if the edit field was not found; otherwise it returns the current
        // text, which may be empty.
        String str = null;
        if (editText != null) {
            str = editText.getText().toString();
        }
        return str;
    }
}
