/*
 * Runs a phone registration form that is gated by an image captcha and an SMS code. A captcha is
 * fetched when the screen opens. Typing exactly four characters checks it, and a pass reveals the
 * SMS code section. Sending the SMS code locks the button for a 60-second countdown. The ids from
 * setImageCode tie these steps together, and the visibility of the SMS section serves as the
 * record that the captcha passed. After the registration fields are checked, the presenter
 * registers the user. On success, stored user info starts a service and a "login.action" broadcast
 * is sent.
 */
package com.app.boogoo.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.FragmentRegistBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.GetCodeContract;
import com.app.boogoo.mvp.presenter.GetCodePresenter;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ToastUtils;

public class RegistFragment extends BaseFragment implements GetCodeContract.View {

    /**
     * Holds the latest cooldown; it is cancelled when the view is destroyed and when sending the
     * SMS code fails.
     */
    private CountDownTimer countDownTimer;
    /**
     * Both ids come from the last setImageCode call in which all three values were non-empty; they
     * are sent with the captcha check, and the id also goes with the SMS request.
     */
    private String checkCodeId;
    private String checkCodeKey;
    private GetCodeContract.Presenter presenter;

    FragmentRegistBinding binding;

    @Override
    public void preInit() {
        presenter = new GetCodePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentRegistBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_regist, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The selected state stands in for the checkbox, so the agreement starts accepted.
        binding.agreementCheck.setSelected(true);
        binding.agreementCheck.setOnClickListener(this::onAgreementToggle);
        binding.agreementText.setOnClickListener(this::onAgreementClick);
        // The first captcha is requested at once; its image and ids come back through
        // setImageCode.
        presenter.createCheckCode();
        binding.imageCodeView.setOnClickListener(this::onRefreshCodeClick);
        binding.imageCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only a length of exactly 4 triggers a check; any other length hides the SMS
                // section, so typing a fifth character forces a new check.
                if (binding.imageCodeEdit.getText().length() == 4) {
                    presenter.checkImageCode(binding.imageCodeEdit.getText().toString(), checkCodeId, checkCodeKey);
                } else {
                    binding.phoneCodeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.getCodeButton.setOnClickListener(this::onGetCodeClick);
        binding.registButton.setOnClickListener(this::onRegisterClick);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from touching the binding after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    void onAgreementToggle(View v) {
        binding.agreementCheck.setSelected(!binding.agreementCheck.isSelected());
    }

    void onAgreementClick(View v) {
        WebViewParam webViewParam = new WebViewParam();
        webViewParam.setUrl(AppConfig.AGREEMENT_URL);
        ActivityUtils.startActivityWithParcelable(getActivity(), WebViewActivity.class, webViewParam);
    }

    void onRefreshCodeClick(View v) {
        LogUtils.debug("TAG", "tag");
        // The new ids replace the old ones only when setImageCode gets a complete response.
        presenter.createCheckCode();
    }

    void onGetCodeClick(View v) {
        String phone = binding.phoneEdit.getText().toString();
        String checkCode = binding.imageCodeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(getContext(), getString(R.string.not_input_phone));
        } else if (phone.length() < 11) {
            ToastUtils.showShortToast(getContext(), "请正确输入手机号");
        } else if (TextUtils.isEmpty(checkCode)) {
            ToastUtils.showShortToast(getContext(), "请输入图形验证码");
        } else {
            // The prefix is prepended as-is, so "13800000000" is sent as "8613800000000".
            presenter.sendPhoneCode(String.format("86%s", phone), checkCode, checkCodeId, "0");
            // The button is locked as soon as the request is sent; getPhoneCode unlocks it if the
            // send fails.
            binding.getCodeButton.setClickable(false);
            binding.getCodeButton.setEnabled(false);
            // This counts 60 s in 1 s ticks, and integer division gives whole seconds, so 59500 ms
            // left shows "59s".
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.getCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    binding.getCodeButton.setText("获取验证码");
                    binding.getCodeButton.setClickable(true);
                    binding.getCodeButton.setEnabled(true);
                }
            }.start();
        }
    }

    void onRegisterClick(View v) {
        String phone = binding.phoneEdit.getText().toString();
        String code = binding.phoneCodeEdit.getText().toString();
        String password = binding.passwordEdit.getPasswd();
        String rePassword = binding.confirmPasswordEdit.getPasswd();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(getContext(), getString(R.string.not_input_phone));
        } else if (phone.length() < 11) {
            ToastUtils.showShortToast(getContext(), "请正确输入手机号");
        } else if (TextUtils.isEmpty(code) || binding.phoneCodeLayout.getVisibility() == View.GONE) {
            ToastUtils.showShortToast(getContext(), "请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(getContext(), "请输入密码");
        } else if (TextUtils.isEmpty(rePassword)) {
            ToastUtils.showShortToast(getContext(), "请再次输入密码");
        } else if (!password.equals(rePassword)) {
            ToastUtils.showShortToast(getContext(), "两次输入密码不相同");
        } else if (!binding.agreementCheck.isSelected()) {
            ToastUtils.showShortToast(getContext(), "请勾选用户协议");
        } else {
            // regist hides the dialog for both success and failure.
            showDialog();
            presenter.regist(code, String.format("86%s", phone), password);
        }
    }

    @Override
    public void setImageCode(String path, String checkCodeId, String checkCodeKey) {
        // An incomplete response is ignored, and the previous image and ids stay in place.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(checkCodeId) && !TextUtils.isEmpty(checkCodeKey)) {
            binding.imageCodeView.setImageURI(path);
            this.checkCodeId = checkCodeId;
            this.checkCodeKey = checkCodeKey;
        }
    }

    @Override
    public void showPhoneVerificationCode() {
        binding.phoneCodeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkCodeSuccess(String code) {

    }

    @Override
    public void getPhoneCode(String code) {
        // Only "1000" takes the success toast; any other code ends the cooldown early and shows
        // the message that ErrorMessageUtil maps it to.
        if ("1000".equals(code)) {
            ToastUtils.showShortToast(App.appContext, getString(R.string.getcode_success));
        } else {
            binding.getCodeButton.setText("获取验证码");
            binding.getCodeButton.setClickable(true);
            binding.getCodeButton.setEnabled(true);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            ToastUtils.showShortToast(App.appContext, ErrorMessageUtil.getErrorMessage(App.appContext, code));
        }
    }

    @Override
    public void regist(Boolean result, String message) {
        hideDialog();
        if (result) {
            onRegistSuccess();
        } else {
            ToastUtils.showShortToast(App.appContext, ErrorMessageUtil.getErrorMessage(App.appContext, message));
        }
    }

    public void onRegistSuccess() {
        // Nothing happens if no user info is stored; otherwise userid must be a decimal string,
        // since Long.valueOf parses it.
        BasicUserInfoDBModel model = BasicUserInfoManager.getInstance().getUserInfo();
        if (model != null) {
            String userid = model.userid;
            String token = model.token;
            // 启动service
            Intent it;
            it = ServiceCmdIntents.createIntentWithSerializable(
                    "com.app.boogoo.ISERVICE_CMD_WAY",
                    256,
                    "com_framework_app_UI_2_SERVICE_KEY1",
                    new LoginServerModel(Long.valueOf(userid), token));
            ActivityUtil.startService(App.appContext, it);

            Intent sendIntent = new Intent();
            sendIntent.setAction("login.action");
            // Sends "login.action" to receivers registered for that action.
            getActivity().sendBroadcast(sendIntent);
        }
    }
}
