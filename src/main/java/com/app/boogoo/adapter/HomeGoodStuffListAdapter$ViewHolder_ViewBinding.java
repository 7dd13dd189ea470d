/*
 * Binds the single field of a HomeGoodStuffListAdapter holder to the view with id layout, and
 * clears it again on unbind. The lookup throws if that view is missing or of another type, and a
 * second unbind throws as well.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class HomeGoodStuffListAdapter$ViewHolder_ViewBinding<T extends HomeGoodStuffListAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public HomeGoodStuffListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;

    this.target = null;
  }
}
