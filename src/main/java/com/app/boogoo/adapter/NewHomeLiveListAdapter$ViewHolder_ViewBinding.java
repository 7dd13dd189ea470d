/*
 * Binds the eight views of a `NewHomeLiveListAdapter` item layout to the fields of its holder, and
 * clears them again. The constructor finds each view by id under `source`. `unbind` sets each
 * field to null and then drops `target`, so the binding can be undone exactly once. Although the
 * holder here is a plain class rather than a RecyclerView holder, it is bound the same way.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewHomeLiveListAdapter$ViewHolder_ViewBinding<T extends NewHomeLiveListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewHomeLiveListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view type fails at this point, naming the quoted field in the
    // error.
    target.homeLiveItemBg = Utils.findRequiredViewAsType(source, R.id.home_live_item_bg, "field 'homeLiveItemBg'", SimpleDraweeView.class);
    target.homeLiveItemHead = Utils.findRequiredViewAsType(source, R.id.home_live_item_head, "field 'homeLiveItemHead'", SimpleDraweeView.class);
    target.homeLiveItemName = Utils.findRequiredViewAsType(source, R.id.home_live_item_name, "field 'homeLiveItemName'", TextView.class);
    // `headLayout` is bound here, although the adapter's `getView` never reads it.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.homeLiveItemStatus = Utils.findRequiredViewAsType(source, R.id.home_live_item_status, "field 'homeLiveItemStatus'", TextView.class);
    target.homeLiveItemPeoplecount = Utils.findRequiredViewAsType(source, R.id.home_live_item_peoplecount, "field 'homeLiveItemPeoplecount'", TextView.class);
    target.homeLiveItemLivename = Utils.findRequiredViewAsType(source, R.id.home_live_item_livename, "field 'homeLiveItemLivename'", TextView.class);
    target.homeLiveItemLocation = Utils.findRequiredViewAsType(source, R.id.home_live_item_location, "field 'homeLiveItemLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a second `unbind` throw instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeLiveItemBg = null;
    target.homeLiveItemHead = null;
    target.homeLiveItemName = null;
    target.headLayout = null;
    target.homeLiveItemStatus = null;
    target.homeLiveItemPeoplecount = null;
    target.homeLiveItemLivename = null;
    target.homeLiveItemLocation = null;

    // Dropping the reference is what arms the guard above for any later call.
    this.target = null;
  }
}
