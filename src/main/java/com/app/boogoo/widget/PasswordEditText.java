/*
 * Labelled password field made of a title, an EditText and a toggle image that switches the text
 * between masked and visible. Attributes are read into package-private fields, then the layout is
 * inflated and each value is passed through its setter. Each setter skips zero, empty or
 * non-positive values, so the inflated layout's own styling stays in those cases. A click on the
 * toggle flips showPassword through setShowPassword, and callers read the entry with getPasswd or
 * observe it through setTextWatcher.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.libcommon.util.LogUtils;

public class PasswordEditText extends RelativeLayout {
    int textColor;
    float textSize;
    String hint;
    int hintColor;
    float titleSize;
    int titleColor;
    String title;
    private TextView titleView;
    private EditText editText;
    private ImageView showPasswordView;
    /**
     * Starts false, so the first click on the toggle passes true to setShowPassword.
     */
    boolean showPassword = false;

    public PasswordEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // attrs is null only from the one-argument constructor; then every field keeps its default
        // and each setter below skips its zero or null value.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
            try {
                int titleResId = a.getResourceId(0, 0);
                if (titleResId > 0) {
                    title = a.getResources().getString(titleResId);
                } else {
                    title = a.getString(0);
                }
                // A colour given as a resource id is resolved through Resources, otherwise it is
                // read as a literal; 0 also means "not set" to setTitleColor, so a value of 0 is
                // never applied.
                int titleColorResId = a.getResourceId(1, 0);
                if (titleColorResId > 0) {
                    titleColor = a.getResources().getColor(titleColorResId);
                } else {
                    titleColor = a.getColor(1, 0);
                }

                // getDimension already converts to pixels, which matches setTitleSize applying
                // COMPLEX_UNIT_PX despite its parameter name.
                titleSize = a.getDimension(2, 0);
                LogUtils.debug("TAG", "titleColor=" + titleColor);
                int hintResId = a.getResourceId(3, 0);
                if (hintResId > 0) {
                    hint = a.getResources().getString(hintResId);
                } else {
                    hint = a.getString(3);
                }
                hintColor = a.getColor(4, 0);
                // getDimensionPixelSize rounds to whole pixels, unlike the title size; setTextSize
                // applies the value in pixels.
                textSize = a.getDimensionPixelSize(5, 0);
                textColor = a.getColor(6, 0);

            } finally {
                // Recycled in finally, so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }
        }
        LayoutInflater.from(context).inflate(R.layout.view_password_edittext, this);
        titleView = (TextView) findViewById(R.id.password_title);
        editText = (EditText) findViewById(R.id.password_edittext);

        showPasswordView = (ImageView) findViewById(R.id.show_password);
        setTitle(title);
        setTitleColor(titleColor);
        setTitleSize(titleSize);
        setHint(hint);
        setHintColor(hintColor);
        setTextColor(textColor);
        setTextSize(textSize);
        showPasswordView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowPassword(!showPassword);
            }
        });
    }

    public void setTitle(String s) {
        if (!TextUtils.isEmpty(s)) {
            title = s;
            titleView.setText(s);
        }
    }

    public void setTitleColor(int c) {
        if (c != 0) {
            titleColor = c;
            titleView.setTextColor(c);
        }
    }

    public void setTitleSize(float sp) {
        // Size is in pixels; zero or a negative value keeps the size from the layout.
        if (sp > 0) {
            titleSize = sp;
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
        }
    }

    public void setHint(String s) {
        if (!TextUtils.isEmpty(s)) {
            hint = s;
            editText.setHint(s);
        }
    }

    public void setHintColor(int c) {
        if (c != 0) {
            hintColor = c;
            editText.setHintTextColor(c);
        }
    }

    public void setTextSize(float sp) {
        if (sp > 0) {
            textSize = sp;
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
        }
    }

    public void setTextColor(int c) {
        if (c != 0) {
            textColor = c;
            editText.setTextColor(c);
        }
    }

    /**
     * The toggle's selected state lets a selector drawable show which mode is active.
     */
    public void setShowPassword(boolean b) {
        showPassword = b;
        showPasswordView.setSelected(showPassword);
        if (showPassword) {
            // Both branches then place the cursor after the last character of the current text, so
            // typing carries on at the end after the switch.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etable = editText.getText();
            Selection.setSelection(etable, etable.length());
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etable = editText.getText();
            Selection.setSelection(etable, etable.length());
        }
    }

    public String getPasswd() {
        return editText.getText().toString();
    }

    public void setTextWatcher(TextWatcher watcher){
        // Watchers are added, not replaced, so each call registers one more listener.
        editText.addTextChangedListener(watcher);
    }
}
