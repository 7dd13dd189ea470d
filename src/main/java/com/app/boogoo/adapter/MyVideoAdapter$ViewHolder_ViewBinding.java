/*
 * Binds the six views of a `MyVideoAdapter` item row to the fields of its holder, and clears them
 * again. The constructor looks up each view by id under `source` and stores it in the holder.
 * `unbind` sets each field to null and then drops `target`, so the binding can be undone exactly
 * once.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyVideoAdapter$ViewHolder_ViewBinding<T extends MyVideoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyVideoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the row layout or the view has a
    // different type. The quoted name identifies the field in the error.
    target.mItemMyvideoImg = Utils.findRequiredViewAsType(source, R.id.item_myvideo_img, "field 'mItemMyvideoImg'", SimpleDraweeView.class);
    target.mItemMyvideoName = Utils.findRequiredViewAsType(source, R.id.item_myvideo_name, "field 'mItemMyvideoName'", TextView.class);
    target.mItemMyvideoArea = Utils.findRequiredViewAsType(source, R.id.item_myvideo_area, "field 'mItemMyvideoArea'", TextView.class);
    target.mItemMyvideoDate = Utils.findRequiredViewAsType(source, R.id.item_myvideo_date, "field 'mItemMyvideoDate'", TextView.class);
    target.mItemMyvideoPlaynum = Utils.findRequiredViewAsType(source, R.id.item_myvideo_playnum, "field 'mItemMyvideoPlaynum'", TextView.class);
    target.mItemMyvideoProduct = Utils.findRequiredViewAsType(source, R.id.item_myvideo_product, "field 'mItemMyvideoProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding throws here, so a second `unbind` is reported instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemMyvideoImg = null;
    target.mItemMyvideoName = null;
    target.mItemMyvideoArea = null;
    target.mItemMyvideoDate = null;
    target.mItemMyvideoPlaynum = null;
    target.mItemMyvideoProduct = null;

    this.target = null;
  }
}
