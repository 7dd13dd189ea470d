/*
 * Login screen that accepts a phone number and password, or a WeChat authorisation, and passes
 * either one to LoginPresenter. A loading dialog is shown before each request and hidden in the
 * matching callback. On success, notifyLoginSuccess sends the stored user's id and token to the
 * background service and broadcasts "login.action". This screen's own receiver handles that
 * broadcast by finishing itself. A WeChat login that still needs a phone number opens the binding
 * screen instead, passing the WeChat code along.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.databinding.LoginBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.wechat.WeChatLoginHelper;
import com.app.boogoo.mvp.contract.LoginContract;
import com.app.boogoo.mvp.presenter.LoginPresenter;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.log.Logger;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;
import com.app.libcommon.util.WxInstallChecker;

/**
 * 功能：登录界面
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    LoginBinding binding;
    /**
     * Set together by setImageCode, and only when the image URL, id and token are all non-empty.
     */
    private String captchaId, captchaToken;
    private LoginPresenter presenter;
    /**
     * Kept from message 19 so that loginWxSuccess can forward it to the phone-binding screen.
     */
    private String wxCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        super.onCreate(savedInstanceState);
        setUpClickListeners();
    }

    @Override
    public void initViews() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void initIntentFilter() {
        // notifyLoginSuccess broadcasts this action after a login, so the receiver below closes
        // this screen once the login completes.
        intentFilter.addAction("login.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
				// Only "login.action" is handled; other actions fall through and do nothing.
				switch (intent.getAction()) {

                case "login.action":
                    ActivityUtils.finishActivity(activity);
                    break;
                }
			}
        };
    }

    private void setUpClickListeners(){
        binding.closeButton.setOnClickListener(this::onBackClick);
        binding.loginButton.setOnClickListener(this::onLoginClick);
        binding.showPassword.setOnClickListener(this::onPasswordVisibilityClick);
        binding.registButton.setOnClickListener(this::onRegisterClick);
        binding.forgotPassword.setOnClickListener(this::onForgetPasswordClick);
        binding.wechatLoginButton.setOnClickListener(this::onWeChatLoginClick);
        // WeChat login is only offered when WeChat is installed
        if( !WxInstallChecker.isWxInstalled(context)){
            binding.wechatLoginButton.setVisibility(View.GONE);
            binding.wechatLoginTitle.setVisibility(View.GONE);
        }else {
            binding.wechatLoginButton.setVisibility(View.VISIBLE);
            binding.wechatLoginTitle.setVisibility(View.VISIBLE);
        }

    }

    final void onBackClick(View view) {
        ActivityUtils.finishActivity(activity);
    }

    final void onLoginClick(View view) {
        String phone = binding.phoneEdit.getText().toString();
        String password = binding.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(context, getString(R.string.not_input_phone));
        } else if( phone.length() < 11){
            ToastUtils.showShortToast(context, "请正确输入手机号");
        }
        else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(context, "请输入密码");
        }else {
            showDialog();
            // The country code is prefixed, so "13800000000" is sent as "8613800000000".
            presenter.login(String.format("86%s", phone), password);
        }

    }

    void onPasswordVisibilityClick(View view) {
        // The selected state is toggled first, and the input type then follows it: selected shows
        // the text, unselected masks it.
        binding.showPassword.setSelected(!binding.showPassword.isSelected());
        if (binding.showPassword.isSelected()) {
            binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Editable text = binding.passwordEdit.getText();
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        Selection.setSelection(text, text.length());
    }

    final void onRegisterClick(View view) {
        ActivityUtils.startActivity(activity, RegistActivity.class);
    }

    void onForgetPasswordClick(View view) {
        ActivityUtils.startActivity(activity, FindPasswordActivity.class);
    }

    void onWeChatLoginClick(View view) {
        showDialog();
        // The dialog opened here is hidden when message 19 arrives with the WeChat result.
        new WeChatLoginHelper(activity, activityRef).sendAuthRequest();
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            // Message 19 carries the WeChat auth code in obj; a null obj only hides the dialog and
            // stops there.
            case 19:
                Logger.debug("=======WX_LOGIN======");
                hideDialog();
                if (msg.obj != null) {
                    wxCode = (String) msg.obj;
                    showDialog();
                    // This second dialog is closed in loginWxSuccess.
                    presenter.loginWx(wxCode);
                }
                break;
        }
    }

    @Override
    public void loginSuccess(boolean success, String msg) {
        hideDialog();
        if( success) {
            notifyLoginSuccess();
        }else {
            // The server's message is mapped to display text through ErrorMessageUtil before it is
            // shown.
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, msg));
        }
    }

    @Override
    public void setImageCode( String imageUrl, String id, String token) {
        // If any of the three values is empty, the image and the stored captcha id and token are
        // left as they were.
        if( !TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(id)&&!TextUtils.isEmpty(token) ){
                 binding.codeImage.setImageURI(imageUrl);
            this.captchaId = id;
            this.captchaToken = token;
        }
    }

    @Override
    public void showPhoneVerificationCode() {
    }

    public void notifyLoginSuccess() {
        BasicUserInfoDBModel model = BasicUserInfoManager.getInstance().getUserInfo();
        // With no stored user, nothing is sent and the screen stays open. A non-numeric userid
        // makes Long.valueOf throw.
        if (model != null) {
            String userid = model.userid;
            String token = model.token;
            Intent intent = ServiceCmdIntents.createIntentWithSerializable(
                    "com.app.boogoo.ISERVICE_CMD_WAY",
                    256, "com_framework_app_UI_2_SERVICE_KEY1", new LoginServerModel(Long.valueOf(userid), token));

            ActivityUtil.sendServiceIntent(context, intent);
            Intent intent2 = new Intent();
            // This broadcast reaches this screen's receiver, which finishes the screen, as well as
            // any other receiver registered for the action.
            intent2.setAction("login.action");
            sendBroadcast(intent2);
        }
    }

    @Override
    public void loginWxSuccess(boolean success, boolean needBingPhone, BasicUserInfoDBModel loginBindBean) {
        hideDialog();
        // A failed WeChat login only hides the dialog; no message is shown.
        if( success ){
            if( needBingPhone ){
                Bundle bundle = new Bundle();
                bundle.putString("wxcode", wxCode);
                bundle.putSerializable("userinfo", loginBindBean);
                ActivityUtils.startActivity(activity, WeChatLoginBingPhoneActivity.class, bundle);
            }else {
                // The WeChat user is stored, with loginType "2", only when no user record exists
                // yet; an existing record is left untouched.
                if( BasicUserInfoManager.getInstance().getUserInfo() == null) {
                    loginBindBean.loginType = "2";
                    BasicUserInfoManager.getInstance().insert(loginBindBean);
                }
                App.strictMode = true;
                notifyLoginSuccess();
            }
        }
    }
}
