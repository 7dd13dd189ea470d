/*
 * Assigns ViewPicFragment's two view fields from the inflated layout and sets them back to null on
 * unbind. After unbind the binding no longer holds the fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.zoomable.ZoomableDraweeView;

public class ViewPicFragment_ViewBinding<T extends ViewPicFragment> implements Unbinder {
  protected T target;

  public ViewPicFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type. The exception
    // message names the field.
    target.mDilaogProgress = Utils.findRequiredViewAsType(source, R.id.dialog_progress, "field 'mDilaogProgress'", LinearLayout.class);
    target.mViewPic = Utils.findRequiredViewAsType(source, R.id.view_pic, "field 'mViewPic'", ZoomableDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDilaogProgress = null;
    target.mViewPic = null;

    this.target = null;
  }
}
