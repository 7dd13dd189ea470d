/*
 * Looks up the five required views of AuthenticationTipsDialog by id and type, stores them in the
 * dialog's fields, and clears them again on unbind. Utils.findRequiredViewAsType throws when a
 * view is missing or has another type.
 */
package com.app.boogoo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class AuthenticationTipsDialog_ViewBinding<T extends AuthenticationTipsDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also records whether the bindings are still
   * live.
   */
  protected T target;

  public AuthenticationTipsDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseBtn'", ImageButton.class);
    target.mTipsImg = Utils.findRequiredViewAsType(source, R.id.tips_img, "field 'mTipsImg'", ImageView.class);
    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'mTipsText'", TextView.class);
    target.mAuthenticationBtn = Utils.findRequiredViewAsType(source, R.id.authentication_btn, "field 'mAuthenticationBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mCloseBtn = null;
    target.mTipsImg = null;
    target.mTipsText = null;
    target.mAuthenticationBtn = null;

    // With target cleared, any later unbind call ends in the IllegalStateException above.
    this.target = null;
  }
}
