/*
 * Binds a phone number to a WeChat login: the user solves an image captcha, requests an SMS code,
 * then continues to SetPasswordActivity with the WeChat code, prefixed phone, SMS code and user
 * record. The captcha id and key stored by setImageCode are shared by the captcha check and the
 * SMS request. The SMS code field only appears after the presenter accepts a four-character
 * captcha. A 60-second CountDownTimer locks the send button, and a failed send unlocks it early.
 * The back button broadcasts bindPhoneBack.action before closing, and login.action closes the
 * screen too.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.databinding.ActivityWeChatLoginBingPhoneBinding;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.GetCodeContract;
import com.app.boogoo.mvp.presenter.GetCodePresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

/**
 * 微信登录绑定手机号码
 */
public class WeChatLoginBingPhoneActivity extends BaseActivity implements GetCodeContract.View {
    ActivityWeChatLoginBingPhoneBinding binding;
    /**
     * WeChat code from the launching intent, forwarded unchanged to SetPasswordActivity.
     */
    private String wxCode;
    private CountDownTimer codeTimer;
    private BasicUserInfoDBModel userInfo;
    private String imageCodeId, imageCodeKey;// 图片验证码的id和key
    private GetCodeContract.Presenter getCodePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_we_chat_login_bing_phone);
        super.onCreate(savedInstanceState);
        binding.titleLayout.titleText.setText("绑定手机号码");
        binding.titleLayout.rightText.setText("下一步");
        binding.titleLayout.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        binding.titleLayout.rightText.setTextColor(0xff1f1f1f);
        binding.titleLayout.rightText.setVisibility(View.VISIBLE);
        binding.titleLayout.rightText.setOnClickListener(this::onNextClick);
        // 返回
        binding.titleLayout.backBtn.setOnClickListener(this::onBindBackClick);

        setUpVerificationCodes();
    }

    void onNextClick(View v) {
        String phone = binding.phoneEdit.getText().toString();
        String phoneCode = binding.phoneVerificationCodeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(context, "请输入要绑定的手机号码");
        } else if (phone.length() < 11) {
            ToastUtils.showShortToast(context, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(phoneCode) || binding.verificationCode.getVisibility() == View.GONE) {
            ToastUtils.showShortToast(context, "请输入手机验证码");
        } else {
            // 跳转到设置密码页
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("wxcode", wxCode);
            // Example: 12345678901 is sent as 8612345678901.
            bundle.putString("phone", String.format("86%s", phone));
            bundle.putString("phonecode", phoneCode);
            bundle.putSerializable("userInfo", userInfo);
            ActivityUtils.startActivity(WeChatLoginBingPhoneActivity.this, SetPasswordActivity.class, bundle);
        }
    }

    // 点击返回
    final void onBindBackClick(View v) {
        // Sends bindPhoneBack.action before finishing, so screens registered for that action learn
        // the user left without binding.
        Intent intent = new Intent();
        intent.setAction("bindPhoneBack.action");
        sendBroadcast(intent);
        ActivityUtils.finishActivity(activity);
    }

    private void setUpVerificationCodes() {
        // Extras are read once here and onNextClick forwards them as they are; the user record
        // comes from the userinfo key.
        wxCode = intent.getStringExtra("wxcode");
        userInfo = (BasicUserInfoDBModel) intent.getSerializableExtra("userinfo");
        // 获取图形验证码
        getCodePresenter.createCheckCode();
        // 点击刷新图形验证码
        binding.codeImg.setOnClickListener(this::refreshCheckCode);
        binding.imgVerificationCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-evaluates: exactly 4 characters asks the presenter to check the
                // captcha with the stored id and key, any other length hides the SMS section.
                // Example: typing a fifth character hides it again.
                if (binding.imgVerificationCodeEdit.getText().length() == 4) {
                    getCodePresenter.checkImageCode(binding.imgVerificationCodeEdit.getText().toString(), imageCodeId, imageCodeKey);
                } else {
                    binding.verificationCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 获取短信验证码
        binding.getVerificationCodeBtn.setOnClickListener(this::onGetVerificationCodeClick);
    }

    void refreshCheckCode(View v) {
        getCodePresenter.createCheckCode();
    }

    void onGetVerificationCodeClick(View v) {
        String phone = binding.phoneEdit.getText().toString();
        String imageCode = binding.imgVerificationCodeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(context, getString(R.string.not_input_phone));
        } else if (phone.length() < 11) {
            ToastUtils.showShortToast(context, "请正确输入手机号");
        } else if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showShortToast(context, "请输入图形验证码");
        } else {
            // Same 86 prefix as onNextClick; the last argument is passed as the string 0.
            getCodePresenter.sendPhoneCode(String.format("86%s", phone), imageCode, imageCodeId, "0");
            // The button stays disabled until onFinish or a failed getPhoneCode enables it again,
            // so a second timer cannot start while one is running.
            binding.getVerificationCodeBtn.setClickable(false);
            binding.getVerificationCodeBtn.setEnabled(false);
            codeTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division shows whole seconds: 59999 ms left displays 59s.
                    binding.getVerificationCodeBtn.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    binding.getVerificationCodeBtn.setText("获取验证码");
                    binding.getVerificationCodeBtn.setClickable(true);
                    binding.getVerificationCodeBtn.setEnabled(true);
                }
            };
            codeTimer.start();
        }
    }

    @Override
    public void initViews() {
        getCodePresenter = new GetCodePresenter(this);
    }

    /**
     * @描述 初始化所需要的广播
     **/
    @Override
    protected void initIntentFilter() {
        intentFilter.addAction("login.action");
    }

    /**
     * @描述 接收广播
     **/
    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "login.action":
                        ActivityUtils.finishActivity(activity);
                        break;
                }
            }
        };
    }

    @Override
    public void showPhoneVerificationCode() {
        binding.verificationCode.setVisibility(View.VISIBLE);
    }

    /**
     * @param url  图片url
     * @param id  验证码id
     * @param key  验证码key
     */
    @Override
    public void setImageCode(String url, String id, String key) {
        // Each refresh replaces id and key, so the captcha check and the SMS request use the
        // latest image.
        binding.codeImg.setImageURI(url);
        imageCodeId = id;
        imageCodeKey = key;
    }

    @Override
    public void getPhoneCode(String code) {
        // Only code 1000 counts as success; any other code restores the button at once and cancels
        // the countdown so later ticks cannot overwrite the reset.
        if ("1000".equals(code)) {
            ToastUtils.showShortToast(context, getString(R.string.getcode_success));
        } else {
            binding.getVerificationCodeBtn.setText("获取验证码");
            binding.getVerificationCodeBtn.setClickable(true);
            binding.getVerificationCodeBtn.setEnabled(true);
            if (codeTimer != null) {
                codeTimer.cancel();
            }
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, code));
        }
    }

    @Override
    public void regist(Boolean success, String message) {

    }

    @Override
    public void checkCodeSuccess(String key) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the views of a destroyed screen.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        // The presenter is only created in initViews(), hence the null check.
        if (getCodePresenter != null) {
            getCodePresenter.onDestory();
        }
        super.onDestroy();
    }
}
