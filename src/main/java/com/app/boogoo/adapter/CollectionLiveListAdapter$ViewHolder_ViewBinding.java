/*
 * Binds the six views of a collected live row: background, avatar, name, viewer count, status and
 * location. Unbind releases them.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectionLiveListAdapter$ViewHolder_ViewBinding<T extends CollectionLiveListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CollectionLiveListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The background is typed as a plain ImageView, while the avatar is a SimpleDraweeView.
    target.mCollectionLiveItemBg = Utils.findRequiredViewAsType(source, R.id.collection_live_item_bg, "field 'mCollectionLiveItemBg'", ImageView.class);
    target.mCollectionLiveItemHead = Utils.findRequiredViewAsType(source, R.id.collection_live_item_head, "field 'mCollectionLiveItemHead'", SimpleDraweeView.class);
    target.mCollectionLiveItemName = Utils.findRequiredViewAsType(source, R.id.collection_live_item_name, "field 'mCollectionLiveItemName'", TextView.class);
    target.mCollectionLiveItemPeoplecount = Utils.findRequiredViewAsType(source, R.id.collection_live_item_peoplecount, "field 'mCollectionLiveItemPeoplecount'", TextView.class);
    // Status and location are separate text views, filled independently by the adapter.
    target.mCollectionLiveItemStatus = Utils.findRequiredViewAsType(source, R.id.collection_live_item_status, "field 'mCollectionLiveItemStatus'", TextView.class);
    target.mCollectionLiveItemLocation = Utils.findRequiredViewAsType(source, R.id.collection_live_item_location, "field 'mCollectionLiveItemLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind is one-shot. The target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCollectionLiveItemBg = null;
    target.mCollectionLiveItemHead = null;
    target.mCollectionLiveItemName = null;
    target.mCollectionLiveItemPeoplecount = null;
    target.mCollectionLiveItemStatus = null;
    target.mCollectionLiveItemLocation = null;

    this.target = null;
  }
}
