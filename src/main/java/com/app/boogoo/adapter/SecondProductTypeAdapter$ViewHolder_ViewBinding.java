/*
 * Stores the divider line and brand-name text view of a SecondProductTypeAdapter.ViewHolder by
 * looking them up under the row view, and clears both in unbind(), which may run only once.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class SecondProductTypeAdapter$ViewHolder_ViewBinding<T extends SecondProductTypeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SecondProductTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups are required and throw with the field named if the id is absent. Only the
        // text view is also type-checked.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mItemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'mItemType'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran, so this call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLine = null;
        target.mItemType = null;

        this.target = null;
    }
}
