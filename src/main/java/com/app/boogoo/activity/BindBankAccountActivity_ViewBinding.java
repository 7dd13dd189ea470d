/*
 * Binds BindBankAccountActivity's six views into its fields and routes clicks on the bank field
 * and the save button to the activity's onClick. Those two clickable views are also kept here so
 * unbind can detach their listeners. Clicks go through ButterKnife's debouncing listener, which
 * drops a click that closely follows another.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class BindBankAccountActivity_ViewBinding<T extends BindBankAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the bank field's click listener.
   */
  private View bankClickView;

  /**
   * Kept only so unbind can remove the save button's click listener.
   */
  private View saveClickView;

  public BindBankAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mBindBankAccountname = Utils.findRequiredViewAsType(source, R.id.bind_bank_accountname, "field 'mBindBankAccountname'", EditText.class);
    View view;
    // Looked up as a plain View first because the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bind_bank_accountbank, "field 'mBindBankAccountbank' and method 'onClick'");
    target.mBindBankAccountbank = Utils.castView(view, R.id.bind_bank_accountbank, "field 'mBindBankAccountbank'", TextView.class);
    bankClickView = view;
    // Hands the clicked view to onClick, which tells the two targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBindBankAccountcard = Utils.findRequiredViewAsType(source, R.id.bind_bank_accountcard, "field 'mBindBankAccountcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mBindBankAccountname = null;
    target.mBindBankAccountbank = null;
    target.mBindBankAccountcard = null;
    target.mSaveBtn = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the released activity.
    bankClickView.setOnClickListener(null);
    bankClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;

    this.target = null;
  }
}
