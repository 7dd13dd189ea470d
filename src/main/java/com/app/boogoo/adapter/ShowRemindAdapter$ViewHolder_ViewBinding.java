/*
 * Connects a ShowRemindAdapter.ViewHolder to the views of a reminder row: the head picture, the
 * date, content and name texts, and the remind button. The constructor fills each field with a
 * required Butter Knife lookup, which throws IllegalStateException when an id is absent or a view
 * has another type. The row layout must therefore hold all five views.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowRemindAdapter$ViewHolder_ViewBinding<T extends ShowRemindAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ShowRemindAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.showRemindItemHead = Utils.findRequiredViewAsType(source, R.id.show_remind_item_head, "field 'showRemindItemHead'", SimpleDraweeView.class);
        target.showRemindItemDate = Utils.findRequiredViewAsType(source, R.id.show_remind_item_date, "field 'showRemindItemDate'", TextView.class);
        target.showRemindItemContent = Utils.findRequiredViewAsType(source, R.id.show_remind_item_content, "field 'showRemindItemContent'", TextView.class);
        target.showRemindItemName = Utils.findRequiredViewAsType(source, R.id.show_remind_item_name, "field 'showRemindItemName'", TextView.class);
        target.mShowRemindBtn = Utils.findRequiredViewAsType(source, R.id.show_remind_btn, "field 'mShowRemindBtn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws rather than doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.showRemindItemHead = null;
        target.showRemindItemDate = null;
        target.showRemindItemContent = null;
        target.showRemindItemName = null;
        target.mShowRemindBtn = null;
        this.target = null;
    }
}
