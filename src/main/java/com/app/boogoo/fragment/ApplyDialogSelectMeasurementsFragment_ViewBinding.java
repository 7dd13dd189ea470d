/*
 * Finds the label and the seekbar for bust, waist and hip in the source view by id and stores them
 * in the fragment's six fields. unbind sets all six back to null and drops the target.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class ApplyDialogSelectMeasurementsFragment_ViewBinding<T extends ApplyDialogSelectMeasurementsFragment> implements Unbinder {
  protected T target;

  public ApplyDialogSelectMeasurementsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or a view of the wrong type, with the field name in the
    // message, so the layout must hold all six ids.
    target.mBustNum = Utils.findRequiredViewAsType(source, R.id.bust_num, "field 'mBustNum'", TextView.class);
    target.mBustSeekbar = Utils.findRequiredViewAsType(source, R.id.bust_seekbar, "field 'mBustSeekbar'", SeekBar.class);
    target.mWaistNum = Utils.findRequiredViewAsType(source, R.id.waist_num, "field 'mWaistNum'", TextView.class);
    target.mWaistSeekbar = Utils.findRequiredViewAsType(source, R.id.waist_seekbar, "field 'mWaistSeekbar'", SeekBar.class);
    target.mHiplineNum = Utils.findRequiredViewAsType(source, R.id.hipline_num, "field 'mHiplineNum'", TextView.class);
    target.mHiplineSeekbar = Utils.findRequiredViewAsType(source, R.id.hipline_seekbar, "field 'mHiplineSeekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBustNum = null;
    target.mBustSeekbar = null;
    target.mWaistNum = null;
    target.mWaistSeekbar = null;
    target.mHiplineNum = null;
    target.mHiplineSeekbar = null;

    this.target = null;
  }
}
