/*
 * Assigns the row's icon and name views to PlatformAdapter.ViewHolder and nulls them on unbind.
 * Each lookup throws if its id is missing or the view has another type, and a second unbind throws
 * because the target is already null.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PlatformAdapter$ViewHolder_ViewBinding<T extends PlatformAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PlatformAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPlatformIcon = Utils.findRequiredViewAsType(source, R.id.platform_icon, "field 'mPlatformIcon'", SimpleDraweeView.class);
    target.mPlatformName = Utils.findRequiredViewAsType(source, R.id.platform_name, "field 'mPlatformName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPlatformIcon = null;
    target.mPlatformName = null;

    this.target = null;
  }
}
