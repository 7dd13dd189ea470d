/*
 * Binds the five views of a `MyLiveDetailedAdapter` item row to the fields of its holder, and
 * clears them again. The constructor finds each view by id under `source` and assigns it to the
 * holder. `unbind` sets each field to null and then drops `target`, so the binding can be undone
 * exactly once.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyLiveDetailedAdapter$ViewHolder_ViewBinding<T extends MyLiveDetailedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyLiveDetailedAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.mMyLiveDate = Utils.findRequiredViewAsType(source, R.id.my_live_date, "field 'mMyLiveDate'", TextView.class);
    target.mMyLiveProductImg = Utils.findRequiredViewAsType(source, R.id.my_live_product_img, "field 'mMyLiveProductImg'", SimpleDraweeView.class);
    target.mMyLivePrice = Utils.findRequiredViewAsType(source, R.id.my_live_price, "field 'mMyLivePrice'", TextView.class);
    target.mMyLiveTitle = Utils.findRequiredViewAsType(source, R.id.my_live_title, "field 'mMyLiveTitle'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once `target` has been cleared, any further call to `unbind` throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyLiveDate = null;
    target.mMyLiveProductImg = null;
    target.mMyLivePrice = null;
    target.mMyLiveTitle = null;
    target.mArrow = null;

    this.target = null;
  }
}
