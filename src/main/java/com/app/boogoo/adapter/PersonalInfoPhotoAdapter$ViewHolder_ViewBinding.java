/*
 * Assigns the row's single photo view to PersonalInfoPhotoAdapter.ViewHolder.mIvPhoto and nulls it
 * on unbind. The lookup throws if iv_photo is missing or not a SimpleDraweeView, and unbinding
 * twice throws.
 */
package com.app.boogoo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalInfoPhotoAdapter$ViewHolder_ViewBinding<T extends PersonalInfoPhotoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PersonalInfoPhotoAdapter$ViewHolder_ViewBinding(T target, View source) {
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
