/*
 * Finds DialogQRCodeFragment's QR image and back button and stores them in its fields. Back-button
 * clicks go through a debouncing listener to the fragment's no-argument onClick. unbind nulls both
 * fields, removes the listener and throws IllegalStateException if called twice.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class DialogQRCodeFragment_ViewBinding<T extends DialogQRCodeFragment> implements Unbinder {
  protected T target;

  private View backBtnView;

  public DialogQRCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mQrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'mQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    // Kept here because unbind clears the target's field before it removes this listener.
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQrcode = null;
    target.mBackBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
