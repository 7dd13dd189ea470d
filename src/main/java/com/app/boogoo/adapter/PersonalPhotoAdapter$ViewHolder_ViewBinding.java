/*
 * Assigns the row's photo view to PersonalPhotoAdapter.ViewHolder.mIvPhoto and nulls it again on
 * unbind. The lookup throws if iv_photo is missing or of another type, and a repeated unbind
 * throws.
 */
package com.app.boogoo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalPhotoAdapter$ViewHolder_ViewBinding<T extends PersonalPhotoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PersonalPhotoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPhoto = null;

    this.target = null;
  }
}
