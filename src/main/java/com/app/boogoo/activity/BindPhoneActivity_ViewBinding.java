/*
 * Connects BindPhoneActivity's annotated fields and click handler to views found inside a source
 * view, and undoes that in unbind. The constructor looks up each id as a required view and casts
 * it to the field's type. For the login button, the WeChat row and the agreement text, it also
 * installs a DebouncingOnClickListener that forwards to target.onClick. unbind nulls the fields,
 * removes the three listeners and clears target, so a second call throws IllegalStateException.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.InfomationEditLayout;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the clickable views themselves, not listeners, so that unbind can detach
   * their handlers.
   */
  private View loginButtonClickListener;
  private View wechatLoginClickListener;
  private View agreementClickListener;

  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, and the description
    // string names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mBindphonePhone = Utils.findRequiredViewAsType(source, R.id.bindphone_phone, "field 'mBindphonePhone'", InfomationEditLayout.class);
    target.mBindphoneVerifycode = Utils.findRequiredViewAsType(source, R.id.bindphone_verifycode, "field 'mBindphoneVerifycode'", InfomationEditLayout.class);
    target.mBindphonePassword = Utils.findRequiredViewAsType(source, R.id.bindphone_password, "field 'mBindphonePassword'", InfomationEditLayout.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // both uses.
    View view = Utils.findRequiredView(source, R.id.bindphone_login, "field 'mBindphoneLogin' and method 'onClick'");
    target.mBindphoneLogin = Utils.castView(view, R.id.bindphone_login, "field 'mBindphoneLogin'", Button.class);
    loginButtonClickListener = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onClick once.
    loginButtonClickListener.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWechatLoginLayout = Utils.findRequiredViewAsType(source, R.id.wechat_login_layout, "field 'mWechatLoginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wechat_login, "field 'mWeChatLogin' and method 'onClick'");
    target.mWeChatLogin = Utils.castView(view, R.id.wechat_login, "field 'mWeChatLogin'", RelativeLayout.class);
    wechatLoginClickListener = view;
    wechatLoginClickListener.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'mUserAgreement' and method 'onClick'");
    target.mUserAgreement = Utils.castView(view, R.id.user_agreement, "field 'mUserAgreement'", TextView.class);
    agreementClickListener = view;
    agreementClickListener.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTitle = null;
    target.mBindphonePhone = null;
    target.mBindphoneVerifycode = null;
    target.mBindphonePassword = null;
    target.mBindphoneLogin = null;
    target.mWechatLoginLayout = null;
    target.mWeChatLogin = null;
    target.mUserAgreement = null;

    // Removing the listeners drops their references to target, so the activity is no longer held
    // by the views.
    loginButtonClickListener.setOnClickListener(null);
    loginButtonClickListener = null;
    wechatLoginClickListener.setOnClickListener(null);
    wechatLoginClickListener = null;
    agreementClickListener.setOnClickListener(null);
    agreementClickListener = null;

    this.target = null;
  }
}
