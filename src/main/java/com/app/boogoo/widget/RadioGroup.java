/*
 * Links RadioButtons found at any depth under this LinearLayout into one exclusive choice.
 * attachButtons walks the view tree, gives each button an id if it has none, hooks up the shared
 * buttonListener and records the id of a checked button; it runs after inflation, on attach and
 * whenever a listener is set. When a button becomes checked, buttonListener unchecks every other
 * button in the tree, stores the checked button's id and tells the listener.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit anywhere inside it, also in nested layouts (the platform
 * RadioGroup only handles direct children). Checking one button unchecks the others and reports the
 * checked button's id to the listener.
 */
public class RadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;
    /**
     * True while uncheckOthers runs, so the check-change callbacks it triggers are ignored instead
     * of being handled again.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecking events are ignored: only the button that became checked drives the
            // update.
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            uncheckOthers(RadioGroup.this, button);
            updating = false;
            checkedId = button.getId();
            if (listener != null) {
                listener.onCheckedChanged(RadioGroup.this, checkedId);
            }
        }
    };

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachButtons(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachButtons(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        attachButtons(this);
    }

    private void attachButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Buttons need distinct ids because the listener receives the id; generateViewId
                // supplies one for a button declared without an id.
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(buttonListener);
                // If several buttons are checked, the last one met in the walk is recorded.
                if (((RadioButton) child).isChecked()) {
                    checkedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                attachButtons((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // The checked button itself is skipped by reference, so it stays checked.
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
