/*
 * Connects DialogSavePhotoFragment to its inflated view. It looks up the save and cancel views,
 * stores them in the fragment's fields and routes both clicks to onViewClicked. The view
 * references are kept so that unbind can detach the listeners and clear every field; a second
 * unbind throws.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class DialogSavePhotoFragment_ViewBinding<T extends DialogSavePhotoFragment> implements Unbinder {
  protected T target;

  private View viewSaveBtn;

  private View viewEditInfomationCancel;

  public DialogSavePhotoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout; the
    // message names both the field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onViewClicked'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", TextView.class);
    viewSaveBtn = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_infomation_cancel, "field 'mEditInfomationCancel' and method 'onViewClicked'");
    target.mEditInfomationCancel = Utils.castView(view, R.id.edit_infomation_cancel, "field 'mEditInfomationCancel'", TextView.class);
    viewEditInfomationCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSaveBtn = null;
    target.mEditInfomationCancel = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewEditInfomationCancel.setOnClickListener(null);
    viewEditInfomationCancel = null;

    this.target = null;
  }
}
