/*
 * Stores the layout's top_title TextView in the activity's mTopTitle field. unbind clears it and
 * throws an IllegalStateException if the binding was already cleared.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class LevelActivity_ViewBinding<T extends LevelActivity> implements Unbinder {
    protected T target;

    public LevelActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if top_title is missing from the layout.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopTitle = null;

        this.target = null;
    }
}
