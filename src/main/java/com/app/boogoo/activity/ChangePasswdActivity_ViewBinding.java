/*
 * Wires a ChangePasswdActivity to its layout. The constructor finds the title text, the three
 * InfomationEditLayout inputs and the submit button in the source view, stores them on the
 * target's fields, and sends button clicks to target.onClick through a debouncing listener. unbind
 * undoes this by nulling those fields and the listener. It works once per binding: afterwards
 * target is null, so a second call throws.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.InfomationEditLayout;

public class ChangePasswdActivity_ViewBinding<T extends ChangePasswdActivity> implements Unbinder {
  protected T target;
  /**
   * Kept apart from target.mLogin so unbind can detach the listener from the same view it was set
   * on.
   */
  private View loginView;

  public ChangePasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mOldpwd = Utils.findRequiredViewAsType(source, R.id.change_passwd_oldpwd, "field 'mOldpwd'", InfomationEditLayout.class);
    target.mNewpwd = Utils.findRequiredViewAsType(source, R.id.change_passwd_newpwd, "field 'mNewpwd'", InfomationEditLayout.class);
    target.mVerifycode = Utils.findRequiredViewAsType(source, R.id.change_passwd_verifycode, "field 'mVerifycode'", InfomationEditLayout.class);
    view = Utils.findRequiredView(source, R.id.change_passwd_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = Utils.castView(view, R.id.change_passwd_login, "field 'mLogin'", Button.class);
    loginView = view;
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
    target.mTopTitle = null;
    target.mOldpwd = null;
    target.mNewpwd = null;
    target.mVerifycode = null;
    target.mLogin = null;

    // The listener is cleared before the reference is dropped, so the button no longer calls into
    // the activity after unbinding.
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
