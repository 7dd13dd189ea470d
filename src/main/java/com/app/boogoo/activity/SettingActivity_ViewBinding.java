/*
 * Binds the SettingActivity fields and routes every tappable row and the logout button to its
 * single onClick method. The two title views are only looked up. Each of the six clickable views
 * is looked up, cast, kept in its own field and given a debouncing listener. unbind clears the
 * target's fields, detaches each stored listener and drops the target. The kept view references
 * are what let those listeners be removed later.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.InfomationLayout;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields keeps a clickable view so unbind can remove its listener; they are
   * set only in the constructor.
   */
  private View viewSettingBindBankAccount;

  private View viewSettingShowRemind;

  private View viewSettingCleanCache;

  private View viewSettingAbout;

  private View viewSettingFeedback;

  private View viewSettingLogout;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'topBackBtn'", ImageButton.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // Found as a plain View first, so the same instance both fills the typed field and carries the
    // click listener.
    view = Utils.findRequiredView(source, R.id.setting_bind_bank_account, "field 'mSettingABindBankAccount' and method 'onClick'");
    // castView throws if the view is not an InfomationLayout.
    target.mSettingABindBankAccount = Utils.castView(view, R.id.setting_bind_bank_account, "field 'mSettingABindBankAccount'", InfomationLayout.class);
    viewSettingBindBankAccount = view;
    // DebouncingOnClickListener passes one click and ignores further ones until the main thread
    // has moved on, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_show_remind, "field 'mSettingShowRemind' and method 'onClick'");
    target.mSettingShowRemind = Utils.castView(view, R.id.setting_show_remind, "field 'mSettingShowRemind'", InfomationLayout.class);
    viewSettingShowRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clean_cache, "field 'mSettingCleanCache' and method 'onClick'");
    target.mSettingCleanCache = Utils.castView(view, R.id.setting_clean_cache, "field 'mSettingCleanCache'", InfomationLayout.class);
    viewSettingCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'mSettingAbout' and method 'onClick'");
    target.mSettingAbout = Utils.castView(view, R.id.setting_about, "field 'mSettingAbout'", InfomationLayout.class);
    viewSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'mSettingFeedback' and method 'onClick'");
    target.mSettingFeedback = Utils.castView(view, R.id.setting_feedback, "field 'mSettingFeedback'", InfomationLayout.class);
    viewSettingFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'mSettingLogout' and method 'onClick'");
    // Only the logout view is cast to Button; the other rows are InfomationLayout.
    target.mSettingLogout = Utils.castView(view, R.id.setting_logout, "field 'mSettingLogout'", Button.class);
    viewSettingLogout = view;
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
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBackBtn = null;
    target.mTopTitle = null;
    target.mSettingABindBankAccount = null;
    target.mSettingShowRemind = null;
    target.mSettingCleanCache = null;
    target.mSettingAbout = null;
    target.mSettingFeedback = null;
    target.mSettingLogout = null;

    // Listeners are removed so the views no longer hold references back to the target.
    viewSettingBindBankAccount.setOnClickListener(null);
    viewSettingBindBankAccount = null;
    viewSettingShowRemind.setOnClickListener(null);
    viewSettingShowRemind = null;
    viewSettingCleanCache.setOnClickListener(null);
    viewSettingCleanCache = null;
    viewSettingAbout.setOnClickListener(null);
    viewSettingAbout = null;
    viewSettingFeedback.setOnClickListener(null);
    viewSettingFeedback = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;

    this.target = null;
  }
}
