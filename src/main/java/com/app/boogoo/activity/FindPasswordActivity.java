/*
 * Lets a user reset a password in three steps: pass a picture code, receive an SMS code, then open
 * SetPasswordActivity with the verified phone and code. setUpCodeInputs asks GetCodePresenter for
 * a picture code; setImageCode shows it and stores a key and id that later requests send back.
 * Typing exactly four picture-code characters calls checkImageCode, and the SMS-code row appears
 * only when the presenter calls showPhoneVerificationCode. onGetCodeClick requests the SMS and
 * locks its button for 60 seconds. onNextClicked sends both values to checkPhoneCode, and a "1000"
 * reply launches request 30003, whose RESULT_OK closes this screen.
 */
package com.app.boogoo.activity;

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
import com.app.boogoo.databinding.ActivityFindPasswordBinding;
import com.app.boogoo.mvp.contract.GetCodeContract;
import com.app.boogoo.mvp.presenter.GetCodePresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

/**
 * 忘记密码
 */
public class FindPasswordActivity extends BaseActivity implements GetCodeContract.View {
    ActivityFindPasswordBinding binding;
    private GetCodeContract.Presenter presenter;
    /**
     * Set by setImageCode. The key goes with both checkImageCode and sendPhoneCode; the id goes
     * only with checkImageCode.
     */
    private String imageCodeKey, imageCodeId;
    private CountDownTimer countDownTimer;
    /**
     * Captured in onNextClicked and read again in checkCodeSuccess, so the next screen receives
     * the values that were sent for checking.
     */
    private String phone;
    private String phoneCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_password);
        super.onCreate(savedInstanceState);
        binding.baseTitleLayout.topTitle.setText("找回密码");
        binding.baseTitleLayout.rightBtn.setText("下一步");
        binding.baseTitleLayout.rightBtn.setTextColor(0xFF999999);
        binding.baseTitleLayout.rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        binding.baseTitleLayout.rightBtn.setVisibility(View.VISIBLE);
        binding.baseTitleLayout.rightBtn.setOnClickListener(v -> onNextClicked(v));

        // Needs presenter already set by initViews, because it calls createCheckCode at once.
        setUpCodeInputs();
    }

    final void onNextClicked(View v){
        phone = binding.phoneEdit.getText().toString();
        phoneCode = binding.phoneVerificationCodeEdit.getText().toString();

        // Only a minimum length is enforced, so any input of 11 or more characters passes. The
        // number is sent with an 86 prefix, e.g. 12345678901 becomes 8612345678901.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(context, "请输入要绑定的手机号码");
            return;
        } else if (phone.length() < 11) {
            ToastUtils.showShortToast(context, "请输入正确的手机号码");
            return;
        }
        // Also rejects when the code row is hidden, as it is after the picture code changes.
        if (TextUtils.isEmpty(phoneCode) || binding.verificationCodeLayout.getVisibility()==View.GONE) {
            ToastUtils.showShortToast(context, "请输入手机验证码");
            return;
        }

        presenter.checkPhoneCode(String.format("86%s", phone), phoneCode);
    }
    private void setUpCodeInputs() {
        presenter.createCheckCode();
        binding.codeImage.setOnClickListener(v -> refreshImageCode(v));
        binding.imgVerificationCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Reads the box rather than arg0. Exactly four characters sends a check; any other
                // length hides the SMS-code row again, so editing a passed picture code means
                // passing it again.
                if (binding.imgVerificationCodeEdit.getText().length() == 4) {
                    presenter.checkImageCode(binding.imgVerificationCodeEdit.getText().toString(), imageCodeKey, imageCodeId);
                } else {
                    binding.verificationCodeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // Handler for the get-code button.
        binding.getVerificationCodeButton.setOnClickListener(v -> onGetCodeClick(v));
    }

    /**
     * Tapping the picture fetches a new code, and setImageCode then replaces the stored key and
     * id.
     */
    void refreshImageCode(View v){
        presenter.createCheckCode();
    }

    void onGetCodeClick(View v){
        String phone = binding.phoneEdit.getText().toString();
        String imageCode = binding.imgVerificationCodeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(context, this.getString(R.string.not_input_phone));
        } else if (phone.length() < 11) {
            ToastUtils.showShortToast(context, "请正确输入手机号");
        } else if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showShortToast(context, "请输入图形验证码");
        } else {
            // The button is disabled as soon as the request goes out, not when it succeeds;
            // getPhoneCode re-enables it on failure.
            presenter.sendPhoneCode(String.format("86%s", phone), imageCode, imageCodeKey, "1");
            binding.getVerificationCodeButton.setClickable(false);
            binding.getVerificationCodeButton.setEnabled(false);
            // Runs for 60000 ms with a 1000 ms tick. The label shows whole seconds by integer
            // division, e.g. 59400 ms left shows 59s. onFinish restores the button.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.getVerificationCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    binding.getVerificationCodeButton.setText("获取验证码");
                    binding.getVerificationCodeButton.setClickable(true);
                    binding.getVerificationCodeButton.setEnabled(true);
                }
            }.start();
        }
    }


    @Override
    public void initViews() {
        presenter = new GetCodePresenter(this);
    }

    @Override
    public void showPhoneVerificationCode() {
        binding.verificationCodeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setImageCode(String url, String imageCodeKey, String imageCodeId) {
        binding.codeImage.setImageURI(url);
        this.imageCodeKey = imageCodeKey;
        this.imageCodeId = imageCodeId;
    }

    @Override
    public void regist(Boolean isSuccess, String result) {

    }

    @Override
    public void checkCodeSuccess(String code) {
        // "1000" is the success value here, the same one getPhoneCode tests. Any other code is
        // shown as a message from ErrorMessageUtil.
        if ("1000".equals(code)) {
            Bundle bundle = new Bundle();
            // Passed to SetPasswordActivity as extras: from=2, the 86-prefixed phone and the SMS
            // code.
            bundle.putInt("from", 2);
            bundle.putString("phone", String.format("86%s", phone));
            bundle.putString("phonecode", phoneCode);
            ActivityUtils.startActivityForResult(this, SetPasswordActivity.class, 30003, bundle);
        } else {
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, code));
        }
    }

    @Override
    public void getPhoneCode(String code) {
        if ("1000".equals(code)) {
            ToastUtils.showShortToast(context, this.getString(R.string.getcode_success));
        } else {
            // On failure the button is reset and the countdown cancelled at once, so the user can
            // ask again without waiting out the 60 seconds.
            binding.getVerificationCodeButton.setText("获取验证码");
            binding.getVerificationCodeButton.setClickable(true);
            binding.getVerificationCodeButton.setEnabled(true);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, code));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 30003, the one started in checkCodeSuccess, closes this
        // screen. Any other result leaves the user here.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case 30003:
                    ActivityUtils.finishActivity(activity);
                    break;
            }
        }
    }
}
