/*
 * Binds a DialogSignFragment to its layout. The title and content views become fields only, while
 * the save and cancel buttons are stored as fields and also given click listeners that call the
 * target's onClick. The two buttons are held here so unbind can detach them. unbind nulls all four
 * fields and throws if already run.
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

public class DialogSignFragment_ViewBinding<T extends DialogSignFragment> implements Unbinder {
  protected T target;

  private View saveBtnView;

  private View cancelBtnView;

  public DialogSignFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDialogSignTitle = Utils.findRequiredViewAsType(source, R.id.dialog_sign_title, "field 'mDialogSignTitle'", TextView.class);
    target.mDialogSignContent = Utils.findRequiredViewAsType(source, R.id.dialog_sign_content, "field 'mDialogSignContent'", EditText.class);
    // findRequiredView throws when the id is missing; the text names the field and method for that
    // message.
    view = Utils.findRequiredView(source, R.id.dialog_sign_save_btn, "field 'mDialogSignSaveBtn' and method 'onClick'");
    target.mDialogSignSaveBtn = Utils.castView(view, R.id.dialog_sign_save_btn, "field 'mDialogSignSaveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_sign_cancel_btn, "field 'mDialogSignCancelBtn' and method 'onClick'");
    target.mDialogSignCancelBtn = Utils.castView(view, R.id.dialog_sign_cancel_btn, "field 'mDialogSignCancelBtn'", Button.class);
    cancelBtnView = view;
    // Both buttons share one onClick, which tells them apart by view id.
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
    this.target = null;

    target.mDialogSignTitle = null;
    target.mDialogSignContent = null;
    target.mDialogSignSaveBtn = null;
    target.mDialogSignCancelBtn = null;

    // Listeners are removed because each captures target and would keep the fragment reachable
    // through its button.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
