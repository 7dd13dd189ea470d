/*
 * Connects DialogSelectAgeFragment to its inflated view by looking up the two text labels and the
 * three wheels and storing them in the fragment's fields. No listeners are attached here; the
 * fragment adds its scroll listeners itself. unbind clears the five fields and the target, and
 * throws if called a second time.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.libview.wheelview.WheelView;

public class DialogSelectAgeFragment_ViewBinding<T extends DialogSelectAgeFragment> implements Unbinder {
  protected T target;

  public DialogSelectAgeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view is
    // of another type.
    target.mWheelAgeAge = Utils.findRequiredViewAsType(source, R.id.wheel_age_age, "field 'mWheelAgeAge'", TextView.class);
    target.mWheelAgeStar = Utils.findRequiredViewAsType(source, R.id.wheel_age_star, "field 'mWheelAgeStar'", TextView.class);
    target.mWheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'mWheelYear'", WheelView.class);
    target.mWheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'mWheelMonth'", WheelView.class);
    target.mWheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'mWheelDay'", WheelView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so clearing twice is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelAgeAge = null;
    target.mWheelAgeStar = null;
    target.mWheelYear = null;
    target.mWheelMonth = null;
    target.mWheelDay = null;

    this.target = null;
  }
}
