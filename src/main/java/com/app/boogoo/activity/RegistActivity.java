/*
 * Runs the sign-up form. An image code fetched from the presenter must pass a check before the
 * phone code section appears. A phone code is then requested, with a 60-second resend lock, and
 * the form is validated before the presenter registers the account. setImageCode stores the key
 * and token that later checks and phone code requests send back. After a successful registration,
 * navigateAfterLogin starts the service with the stored user id and token, broadcasts login.action
 * and closes the screen.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.ActivityRegistLayoutBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.GetCodeContract;
import com.app.boogoo.mvp.presenter.GetCodePresenter;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ToastUtils;

public class RegistActivity extends BaseActivity implements GetCodeContract.View {

  ActivityRegistLayoutBinding binding;

  private GetCodeContract.Presenter presenter;
  private String imageKey;
  private String imageToken;

  /**
   * Countdown that keeps the send-code button disabled. A new one is made on each send, and it is
   * cancelled on destroy or when the send fails.
   */
  private CountDownTimer codeTimer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Data binding takes the place of setContentView and comes before super.onCreate.
    // bindListeners runs afterwards and calls the presenter that initViews sets.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_regist_layout);
    super.onCreate(savedInstanceState);
    binding.baseTitleLayout.topTitle.setText("注册");
    bindListeners();
  }

  @Override
  public void initViews() {
    presenter = new GetCodePresenter(this);
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops later ticks from writing to the button after the screen is gone.
    if (codeTimer != null) {
      codeTimer.cancel();
    }
    super.onDestroy();
  }

  private void bindListeners() {
    // The selected state stands for the agreement checkbox, which starts checked. toggleAgreement
    // flips it and onRegisterClick requires it.
    binding.userAgreementCheck.setSelected(true);
    binding.userAgreementCheck.setOnClickListener(this::toggleAgreement);
    binding.userAgreement.setOnClickListener(this::openUserAgreement);
    presenter.createCheckCode();
    binding.codeImg.setOnClickListener(this::refreshImageCode);
    binding.imgVerificationCodeEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Exactly four characters trigger a server check with the stored image key and token. Any
        // other length hides the phone code section, so changing the code after it passed, for
        // example typing a fifth character, forces a new check.
        if(binding.imgVerificationCodeEdit.getText().length()==4){
          presenter.checkImageCode(binding.imgVerificationCodeEdit.getText().toString(), imageKey, imageToken);
        }else{
          binding.verificationCode.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.getVerificationCode.setOnClickListener(this::sendPhoneCode);
    binding.loginBtn.setOnClickListener(this::onRegisterClick);
  }

  final void toggleAgreement(View view) {
    binding.userAgreementCheck.setSelected(!binding.userAgreementCheck.isSelected());
  }

  void openUserAgreement(View view) {
    WebViewParam param = new WebViewParam();
    param.setUrl(AppConfig.USER_AGREEMENT_URL);
    ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class, param);
  }

  final void refreshImageCode(View view) {
      LogUtils.debug("TAG","tag");
      // Asks for a new image; setImageCode replaces the key and token when it arrives.
      presenter.createCheckCode();
  }

  void sendPhoneCode(View view) {
      String phone = binding.phoneEdit.getText().toString();
      String imgCode = binding.imgVerificationCodeEdit.getText().toString();
      // Checks run in order and stop at the first failure: empty phone, phone shorter than 11
      // characters, then empty image code. Longer numbers pass.
      if (TextUtils.isEmpty(phone)) {
          ToastUtils.showShortToast(context, getString(R.string.not_input_phone));
      } else if (phone.length() < 11) {
          ToastUtils.showShortToast(context, "请正确输入手机号");
      } else if (TextUtils.isEmpty(imgCode)) {
          ToastUtils.showShortToast(context, "请输入图形验证码");
      } else {
          // The number gets the 86 prefix, so 12345678901 is sent as 8612345678901. The button is
          // disabled at once, before the result comes back in getPhoneCode.
          presenter.sendPhoneCode(String.format("86%s", phone), imgCode, imageKey, "0");
          binding.getVerificationCode.setClickable(false);
          binding.getVerificationCode.setEnabled(false);
          // Counts 60 seconds in 1-second ticks; with 42000 ms left the label shows 42s. When done
          // it restores the label and re-enables the button.
          codeTimer = new CountDownTimer(60000, 1000) {
              @Override
              public void onTick(long millisUntilFinished) {
                  binding.getVerificationCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
              }

              @Override
              public void onFinish() {
                  binding.getVerificationCode.setText("获取验证码");
                  binding.getVerificationCode.setClickable(true);
                  binding.getVerificationCode.setEnabled(true);
              }
          }.start();
      }
  }

  void onRegisterClick(View view) {
    String phone = binding.phoneEdit.getText().toString();
    String verificationCode = binding.phoneVerificationCodeEdit.getText().toString();
    String passwd1 = binding.passwordEdit.getPasswd();
    String passwd2 = binding.confirmPasswordEdit.getPasswd();
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showShortToast(context, getString(R.string.not_input_phone));
    } else if (phone.length() < 11) {
      ToastUtils.showShortToast(context, "请正确输入手机号");
    } else if (TextUtils.isEmpty(verificationCode)||binding.verificationCode.getVisibility()==View.GONE) {
      ToastUtils.showShortToast(context, "请输入验证码");
    } else if (TextUtils.isEmpty(passwd1)) {
      ToastUtils.showShortToast(context, "请输入密码");
    } else if (TextUtils.isEmpty(passwd2)) {
      ToastUtils.showShortToast(context, "请再次输入密码");
    } else if (!passwd1.equals(passwd2)) {
      ToastUtils.showShortToast(context, "两次输入密码不相同");
    } else if (!binding.userAgreementCheck.isSelected()) {
      ToastUtils.showShortToast(context, "请勾选用户协议");
    } else {
      // The dialog is hidden in regist whatever the outcome.
      showDialog();
      presenter.regist(verificationCode, String.format("86%s", phone), passwd1);
    }
  }

  @Override
  public void setImageCode(String codeImg, String codeKey, String codeToken) {
    // Ignores a reply with any empty part, so the previous image, key and token stay in use.
    if (!TextUtils.isEmpty(codeImg) && !TextUtils.isEmpty(codeKey) && !TextUtils.isEmpty(codeToken)) {
        binding.codeImg.setImageURI(codeImg);
        imageKey = codeKey;
        imageToken = codeToken;

    }
  }

  @Override
  public void showPhoneVerificationCode() {
    binding.verificationCode.setVisibility(View.VISIBLE);
  }

  @Override
  public void checkCodeSuccess(String isSend) {

  }

  @Override
  public void getPhoneCode(String resultCode) {
    // Result code 1000 means the code was sent. Any other code re-enables the button at once,
    // stops the countdown and shows the mapped error text.
    if ("1000".equals(resultCode)) {
      ToastUtils.showShortToast(context, getString(R.string.getcode_success));
    } else {
        binding.getVerificationCode.setText("获取验证码");
        binding.getVerificationCode.setClickable(true);
        binding.getVerificationCode.setEnabled(true);
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, resultCode));
    }

  }

  /**
   * On failure msg is mapped to error text through ErrorMessageUtil; on success the stored user
   * info drives the next step.
   */
  @Override
  public void regist(Boolean isSuccess, String msg) {
    hideDialog();
    if (isSuccess) {
      navigateAfterLogin();
    } else {
          ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, msg));

    }
  }

  public void navigateAfterLogin() {
    // If no user info is stored, nothing happens and the screen stays open. userid must parse as a
    // long, or Long.valueOf throws NumberFormatException.
    BasicUserInfoDBModel userInfo = BasicUserInfoManager.getInstance().getUserInfo();
    if (userInfo != null) {
      String userId = userInfo.userid;
      String token = userInfo.token;
      LoginServerModel model = new LoginServerModel(Long.valueOf(userId), token);
      // The service gets the user id and token wrapped in a LoginServerModel. login.action is then
      // broadcast so other screens can react before this one closes.
      Intent intent = ServiceCmdIntents.createIntentWithSerializable("com.app.boogoo.ISERVICE_CMD_WAY", 256, "com_framework_app_UI_2_SERVICE_KEY1", model);
      ActivityUtil.startService(context, intent);
      Intent intent2 = new Intent();
      intent2.setAction("login.action");
      sendBroadcast(intent2);
      ActivityUtils.finishActivity(activity);
    }

  }
}
