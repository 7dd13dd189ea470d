/*
 * Binds the icon, name, delete and update buttons of an ApplyCaseAdapter.ViewHolder by id and
 * clears them on unbind. The constructor looks each view up with findRequiredViewAsType, and
 * unbind nulls the four fields and then the target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ApplyCaseAdapter$ViewHolder_ViewBinding<T extends ApplyCaseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ApplyCaseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent or of another type.
    target.mPlatformIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.platform_icon, "field 'mPlatformIcon'", SimpleDraweeView.class);
    target.mPlatformName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.platform_name, "field 'mPlatformName'", TextView.class);
    target.mDeleteBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'mDeleteBtn'", Button.class);
    target.mUpdateBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'mUpdateBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPlatformIcon = null;
    target.mPlatformName = null;
    target.mDeleteBtn = null;
    target.mUpdateBtn = null;

    this.target = null;
  }
}
