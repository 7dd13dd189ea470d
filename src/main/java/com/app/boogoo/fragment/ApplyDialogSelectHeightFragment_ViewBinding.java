/*
 * Looks up the num text view and the seekbar in the source view by id and stores them in the
 * fragment's mNum and mSeekbar. unbind sets both back to null and drops the target.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class ApplyDialogSelectHeightFragment_ViewBinding<T extends ApplyDialogSelectHeightFragment> implements Unbinder {
  protected T target;

  public ApplyDialogSelectHeightFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails on a missing id or a view of the wrong type, and the message names the
    // field.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNum = null;
    target.mSeekbar = null;

    this.target = null;
  }
}
