/*
 * Binds AccountAndSafeActivity's annotated fields to views found under source. Clicks on the
 * bind-phone and change-password rows go to target.onClick through debouncing listeners. unbind
 * nulls every bound field, detaches both listeners and clears target, so calling it a second time
 * throws IllegalStateException.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.InfomationLayout;

public class AccountAndSafeActivity_ViewBinding<T extends AccountAndSafeActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View bindPhoneView;

  private View changePwdView;

  public AccountAndSafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    View view;
    // The view is looked up once, used as the click source and then cast for the field. The
    // description string names both uses, so a missing id reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.account_safe_bindphone, "field 'mAccountSafeBindphone' and method 'onClick'");
    target.mAccountSafeBindphone = Utils.castView(view, R.id.account_safe_bindphone, "field 'mAccountSafeBindphone'", InfomationLayout.class);
    bindPhoneView = view;
    // Both rows share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_changepwd, "field 'mAccountSafeChangepwd' and method 'onClick'");
    target.mAccountSafeChangepwd = Utils.castView(view, R.id.account_safe_changepwd, "field 'mAccountSafeChangepwd'", InfomationLayout.class);
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
    });
    target.mAccountSafeLevelIcon = Utils.findRequiredViewAsType(source, R.id.account_safe_level_icon, "field 'mAccountSafeLevelIcon'", ImageView.class);
    target.mAccountSafeLevelText = Utils.findRequiredViewAsType(source, R.id.account_safe_level_text, "field 'mAccountSafeLevelText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTitle = null;
    target.mAccountSafeBindphone = null;
    target.mAccountSafeChangepwd = null;
    target.mAccountSafeLevelIcon = null;
    target.mAccountSafeLevelText = null;

    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;

    this.target = null;
  }
}
