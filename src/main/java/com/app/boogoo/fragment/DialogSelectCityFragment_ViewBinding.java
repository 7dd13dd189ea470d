/*
 * Connects DialogSelectCityFragment to its inflated view by storing the province and city wheels
 * in the fragment's fields. unbind clears both fields and the target, and throws if called twice.
 */
package com.app.boogoo.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.libview.wheelview.WheelView;

public class DialogSelectCityFragment_ViewBinding<T extends DialogSelectCityFragment> implements Unbinder {
  protected T target;

  public DialogSelectCityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is not a
    // WheelView.
    target.mWheelProvince = Utils.findRequiredViewAsType(source, R.id.wheel_province, "field 'mWheelProvince'", WheelView.class);
    target.mWheelCity = Utils.findRequiredViewAsType(source, R.id.wheel_city, "field 'mWheelCity'", WheelView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelProvince = null;
    target.mWheelCity = null;

    this.target = null;
  }
}
