/*
 * Looks up DialogProfessionFragment's title, content field and two buttons, stores them in its
 * fields, and sends both button clicks to its onClick(View). Each button is found with
 * findRequiredView and then cast to Button, so a missing id or wrong type throws with the quoted
 * field and method names. The button views are also kept in this object so unbind can detach their
 * listeners. unbind nulls the fields and throws IllegalStateException if it is called a second
 * time.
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

public class DialogProfessionFragment_ViewBinding<T extends DialogProfessionFragment> implements Unbinder {
  protected T target;

  private View saveBtnView;

  private View cancelBtnView;

  public DialogProfessionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'mDialogEditTitle'", TextView.class);
    target.mDialogEditContent = Utils.findRequiredViewAsType(source, R.id.dialog_edit_content, "field 'mDialogEditContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_edit_save_btn, "field 'mDialogEditSaveBtn' and method 'onClick'");
    target.mDialogEditSaveBtn = Utils.castView(view, R.id.dialog_edit_save_btn, "field 'mDialogEditSaveBtn'", Button.class);
    // Kept so unbind can remove the listener. The target's own field is set to null there and
    // could not be used.
    saveBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables clicking
    // on the next main-thread pass, so a quick double tap on save sends only one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_edit_cancel_btn, "field 'mDialogEditCancelBtn' and method 'onClick'");
    target.mDialogEditCancelBtn = Utils.castView(view, R.id.dialog_edit_cancel_btn, "field 'mDialogEditCancelBtn'", Button.class);
    cancelBtnView = view;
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

    // Removing the listeners stops a late click from calling onClick on a target whose view fields
    // are already null.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;

    this.target = null;
  }
}
