/*
 * Runs phone-and-password login and WeChat login through a login presenter. setupViews requests an
 * image check code at once and hides the WeChat entry when no network is available. The presenter
 * answers through setImageCode, loginSuccess and loginWxSuccess. The WeChat helper reports back on
 * the fragment's message handler; onMessage passes the received code to loginWx. A successful
 * login ends in sendLoginBroadcast, which hands the stored user id and token to a service and
 * broadcasts a login action.
 */
package com.app.boogoo.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.activity.FindPasswordActivity;
import com.app.boogoo.activity.WeChatLoginBingPhoneActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.databinding.FragmentLoginBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.wechat.WeChatLoginHelper;
import com.app.boogoo.mvp.contract.LoginContract;
import com.app.boogoo.mvp.presenter.LoginPresenter;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.log.Logger;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.NetworkUtils;
import com.app.libcommon.util.ToastUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {
    FragmentLoginBinding binding;

    private LoginPresenter presenter;

    private String imageToken;
    private String imageKey;
    /**
     * The code is kept so the phone-binding screen can be given the same code when the account
     * still needs a phone number.
     */
    private String wxCode;

    @Override
    public void preInit() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // A code image is requested on every setup; tapping the image requests a new one.
        presenter.createCheckCode();
        binding.codeImage.setOnClickListener(this::refreshCode);
        binding.loginButton.setOnClickListener(this::submitLogin);
        binding.forgotPasswordText.setOnClickListener(this::openFindPassword);
        binding.wechatLoginButton.setOnClickListener(this::loginWithWechat);

        // Network availability is checked only once, when the views are set up.
        if (!NetworkUtils.isNetworkAvailable(App.appContext)) {
            binding.wechatLoginButton.setVisibility(View.GONE);
            binding.wechatLoginTitleLayout.setVisibility(View.GONE);
        } else {
            binding.wechatLoginButton.setVisibility(View.VISIBLE);
            binding.wechatLoginTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    void refreshCode(View v){
        presenter.createCheckCode();
    }

    void submitLogin(View v){
        String phoneNum = binding.phoneEdit.getText().toString();
        String password = binding.passwordEdit.getText().toString();
        String verifyCode = binding.imgVerificationCodeEdit.getText().toString();

        // The checks run in order and only the first failure is shown: a 10-digit number with no
        // password reports the length error.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShortToast(getContext(), getString(R.string.not_input_phone));
        } else if (phoneNum.length() < 11) {
            ToastUtils.showShortToast(getContext(), "请正确输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(getContext(), "请输入密码");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShortToast(getContext(), "请输入图形验证码");
        } else {
            showDialog();
            // The 86 prefix is added, so 12345678901 is sent as 8612345678901; the image code is
            // only checked for being non-empty.
            presenter.login(String.format("86%s", phoneNum), password);
        }
    }

    void openFindPassword(View v) {
        ActivityUtils.startActivity(getActivity(), FindPasswordActivity.class);
    }

    void loginWithWechat(View v){
        // The progress dialog stays up until the helper's result arrives in onMessage.
        showDialog();
        //微信登录
        new WeChatLoginHelper(getActivity(), messageHandler).login();
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what){
            case 19:
                Logger.info("=======WX_LOGIN======");
                // The dialog is hidden and then shown again when a code is present, so it stays up
                // through the server call; a null obj just ends the wait. Any other message code
                // is ignored.
                hideDialog();
                //验证用户
                if (msg.obj != null) {
                    wxCode = (String) msg.obj;
                    showDialog();
                    presenter.loginWx(wxCode);
                }
                break;
        }
    }

    @Override
    public void loginSuccess(boolean success, String msg) {
        hideDialog();

        if (success) {
            sendLoginBroadcast();
        } else {
            ToastUtils.showShortToast(App.appContext, ErrorMessageUtil.getErrorMessage(App.appContext, msg));
        }
    }

    @Override
    public void setImageCode(String imgUrl, String token, String key) {
        // All three values must be non-empty; otherwise the previous image, key and token stay.
        if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(key)){
            binding.codeImage.setImageURI(imgUrl);
            imageKey = key;
            imageToken = token;
        }
    }

    @Override
    public void showPhoneVerificationCode() {
    }

    public void sendLoginBroadcast() {
        BasicUserInfoDBModel basicUserInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // Without a stored user, nothing is sent and no broadcast goes out; userid must parse as a
        // long.
        if (basicUserInfo != null){
            String userId = basicUserInfo.userid;
            String token = basicUserInfo.token;
            // The id and token travel to the service inside a serializable LoginServerModel, under
            // the action and key strings given here.
            Intent cmdIntent = ServiceCmdIntents.createIntentWithSerializable("com.app.boogoo.ISERVICE_CMD_WAY", 256,
                    "com_framework_app_UI_2_SERVICE_KEY1", new LoginServerModel(Long.valueOf(userId), token));
            ActivityUtil.startService(App.appContext, cmdIntent);

            Intent broadcast = new Intent();
            broadcast.setAction("login.action");
            getActivity().sendBroadcast(broadcast);
        }
    }

    @Override
    public void loginWxSuccess(boolean success, boolean needBindPhone, BasicUserInfoDBModel basicUserInfo) {

        hideDialog();

        if (success){

            // A user who still needs a phone number is sent to the binding screen with the code
            // and user info, and no login broadcast is sent yet.
            if (needBindPhone){
                Bundle bd = new Bundle();
                bd.putString("wxcode", wxCode);
                bd.putSerializable("userinfo", basicUserInfo);
                ActivityUtils.startActivity(getActivity(), WeChatLoginBingPhoneActivity.class, bd);
            } else {

                BasicUserInfoDBModel basicUserInfoDB = BasicUserInfoManager.getInstance().getUserInfo();
                // The returned user is inserted only when none is stored, with loginType set to
                // "2"; an already stored user is kept as is and is what sendLoginBroadcast then
                // reads.
                if (basicUserInfoDB == null){
                    basicUserInfo.loginType = "2";
                    BasicUserInfoManager.getInstance().insert(basicUserInfo);
                }
                App.strictMode = true;
                sendLoginBroadcast();
            }

        }

    }
}
