/*
 * Passes each editor action from a text field to BaseLiveFragment.handleEditorAction with the same
 * view, action id and key event, and returns its boolean to say whether the action was handled.
 */
package com.app.boogoo.fragment.base;

import android.view.KeyEvent;
import android.widget.TextView;

final class LiveEditorActionListener implements TextView.OnEditorActionListener {
    private final BaseLiveFragment fragment;

    private LiveEditorActionListener(BaseLiveFragment f) {
        this.fragment = f;
    }

    public static TextView.OnEditorActionListener create(BaseLiveFragment f) {
        return new LiveEditorActionListener(f);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return this.fragment.handleEditorAction(textView, i, keyEvent);
    }
}
