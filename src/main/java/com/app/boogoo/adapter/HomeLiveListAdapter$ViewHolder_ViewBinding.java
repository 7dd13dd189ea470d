/*
 * Connects the seven fields of a HomeLiveListAdapter row holder to the views with matching ids in
 * the home live item layout. The constructor looks up every view at once and throws if one is
 * missing or of another type. unbind sets each field and the target to null, and calling it twice
 * throws IllegalStateException.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeLiveListAdapter$ViewHolder_ViewBinding<T extends HomeLiveListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public HomeLiveListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The cover and the avatar are Fresco image views, so the adapter can hand them URIs
        // directly.
        target.homeLiveItemBg = Utils.findRequiredViewAsType(source, R.id.home_live_item_bg, "field 'homeLiveItemBg'", SimpleDraweeView.class);
        target.homeLiveItemHead = Utils.findRequiredViewAsType(source, R.id.home_live_item_head, "field 'homeLiveItemHead'", SimpleDraweeView.class);
        target.homeLiveItemName = Utils.findRequiredViewAsType(source, R.id.home_live_item_name, "field 'homeLiveItemName'", TextView.class);
        target.homeLiveItemStatus = Utils.findRequiredViewAsType(source, R.id.home_live_item_status, "field 'homeLiveItemStatus'", TextView.class);
        target.homeLiveItemPeoplecount = Utils.findRequiredViewAsType(source, R.id.home_live_item_peoplecount, "field 'homeLiveItemPeoplecount'", TextView.class);
        target.homeLiveItemLivename = Utils.findRequiredViewAsType(source, R.id.home_live_item_livename, "field 'homeLiveItemLivename'", TextView.class);
        target.homeLiveItemLocation = Utils.findRequiredViewAsType(source, R.id.home_live_item_location, "field 'homeLiveItemLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.homeLiveItemBg = null;
        target.homeLiveItemHead = null;
        target.homeLiveItemName = null;
        target.homeLiveItemStatus = null;
        target.homeLiveItemPeoplecount = null;
        target.homeLiveItemLivename = null;
        target.homeLiveItemLocation = null;

        this.target = null;
    }
}
