/*
 * Binds and clears the FlowLayout field of an OtherClassFragment. The constructor looks up the
 * view with the other_class_layout id in source and assigns it. unbind() nulls that field and the
 * target, so a second unbind() throws IllegalStateException.
 */
package com.app.boogoo.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.flowlayout.FlowLayout;

public class OtherClassFragment_ViewBinding<T extends OtherClassFragment> implements Unbinder {
  protected T target;

  public OtherClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mOtherClassLayout = Utils.findRequiredViewAsType(source, R.id.other_class_layout, "field 'mOtherClassLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOtherClassLayout = null;

    this.target = null;
  }
}
