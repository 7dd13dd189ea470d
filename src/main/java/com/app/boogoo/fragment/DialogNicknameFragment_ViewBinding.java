/*
 * Finds the nickname dialog's title, content field and two buttons in the inflated view, stores
 * them in the target's fields, and sends both button taps to the target's single onClick(View)
 * through a debounced listener. The constructor does all the binding at once, and unbind() undoes
 * it. A second unbind() throws IllegalStateException, because the first one clears target at the
 * end.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class DialogNicknameFragment_ViewBinding<T extends DialogNicknameFragment> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clickable views let unbind() detach the listeners even after it has
   * already nulled the target's fields.
   */
  private View viewDialogEditSaveBtn;

  private View viewDialogEditCancelBtn;

  public DialogNicknameFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'mDialogEditTitle'", TextView.class);
    target.mDialogEditContent = Utils.findRequiredViewAsType(source, R.id.dialog_edit_content, "field 'mDialogEditContent'", EditText.class);
    // The view is looked up untyped first because the same object receives both the field and the
    // listener. The description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.dialog_edit_save_btn, "field 'mDialogEditSaveBtn' and method 'onClick'");
    target.mDialogEditSaveBtn = Utils.castView(view, R.id.dialog_edit_save_btn, "field 'mDialogEditSaveBtn'", Button.class);
    viewDialogEditSaveBtn = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buttons call the same target.onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.dialog_edit_cancel_btn, "field 'mDialogEditCancelBtn' and method 'onClick'");
    target.mDialogEditCancelBtn = Utils.castView(view, R.id.dialog_edit_cancel_btn, "field 'mDialogEditCancelBtn'", Button.class);
    viewDialogEditCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogEditTitle = null;
    target.mDialogEditContent = null;
    target.mDialogEditSaveBtn = null;
    target.mDialogEditCancelBtn = null;

    // Removing the listeners ends the views' reference to the captured target.
    viewDialogEditSaveBtn.setOnClickListener(null);
    viewDialogEditSaveBtn = null;
    viewDialogEditCancelBtn.setOnClickListener(null);
    viewDialogEditCancelBtn = null;

    this.target = null;
  }
}
