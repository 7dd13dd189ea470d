/*
 * Collects a new password twice and submits it in one of two flows chosen by the from extra. With
 * from 1, the password, phone, phone code and wxcode go to bindAccount along with the token and
 * user id from the passed userInfo. With from 2, the default, the password is reset through
 * findPassword. The presenter answers through bindAccount or findPassword below. A successful bind
 * stores the user if none is saved, announces the login to the service and by broadcast, then
 * finishes; a successful reset returns RESULT_OK.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.databinding.ActivitySetPasswordBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.BindAccountContract;
import com.app.boogoo.mvp.presenter.BindAccountPresenter;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.crypto.encode.Base64;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends BaseActivity implements BindAccountContract.View {

    ActivitySetPasswordBinding binding;
    private BindAccountContract.Presenter presenter;
    private BasicUserInfoDBModel userInfo;
    /**
     * 2 is also the fallback when the extra is missing, which makes password reset the default
     * flow.
     */
    private int from = 2;
    private String phone;
    private String phoneCode;
    private String wxCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_password);
        super.onCreate(savedInstanceState);
        from = intent.getIntExtra("from", 2);
        if (from == 2) {
            binding.titleBar.topTitle.setText("设置新密码");
        } else {
            binding.titleBar.topTitle.setText("设置密码");
        }

        binding.titleBar.rightBtn.setText("完成");
        binding.titleBar.rightBtn.setTextColor(0xff999999);
        binding.titleBar.rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        binding.titleBar.rightBtn.setVisibility(View.VISIBLE);
        binding.titleBar.rightBtn.setOnClickListener(this::onDoneClick);

        // Must follow the read of from, since only flow 1 loads userInfo and wxcode.
        readIntentExtras();
    }

    void onDoneClick(View v) {
        String password = binding.passwordInput.getPasswd();
        String repassword = binding.confirmPasswordInput.getPasswd();
        // Checks run in order and stop at the first failure: empty password, then empty
        // confirmation, then mismatch, each with its own toast.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(context, "请输入密码");
        } else if (TextUtils.isEmpty(repassword)) {
            ToastUtils.showShortToast(context, "请确认密码");
        } else if (!password.equals(repassword)) {
            ToastUtils.showShortToast(context, "请两次输入密码保持一致。");
        } else {
            // A from value other than 1 or 2 passes validation but sends nothing.
            if (from == 1) {
                Map<String, String> params = new HashMap<>();
                params.put("accounts", phone);
                params.put("code", phoneCode);
                // The password is Base64-encoded before it is handed to the presenter, in both
                // flows.
                params.put("password", Base64.encode(password));
                params.put("wxcode", wxCode);
                showDialog();
                presenter.bindAccount(userInfo.token, userInfo.userid, 1, params);
            } else if (from == 2) {
                showDialog();
                presenter.findPassword(phone, Base64.encode(password), phoneCode);
            }
        }
    }

    private void readIntentExtras() {
        phone = intent.getStringExtra("phone");
        phoneCode = intent.getStringExtra("phonecode");
        if (from == 1) {
            userInfo = (BasicUserInfoDBModel) intent.getSerializableExtra("userInfo");
            wxCode = intent.getStringExtra("wxcode");
        }

    }

    @Override
    public void initViews() {
        // 初始化Presenter
        presenter = new BindAccountPresenter(this);

    }

    @Override
    public void bindAccount(int from, boolean isSuccess, String message) {
        hideDialog();
        if (isSuccess) {
            // 保存数据库
            if (BasicUserInfoManager.getInstance().getUserInfo() == null) {
                userInfo.loginType = "2";
                BasicUserInfoManager.getInstance().insert(userInfo);
            }
            // 开启strictMode
            App.strictMode = true;
            notifyLoginAndFinish();
        } else {
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, message));
        }
    }

    public void notifyLoginAndFinish() {
        BasicUserInfoDBModel userInfoDBModel = BasicUserInfoManager.getInstance().getUserInfo();
        // Without a stored user the screen stays open and nothing is sent.
        if (userInfoDBModel == null)
            return;
        String userid = userInfoDBModel.userid;
        String token = userInfoDBModel.token;

        // Long.valueOf throws NumberFormatException if userid is not a decimal number.
        LoginServerModel loginServerModel = new LoginServerModel(Long.valueOf(userid), token);

        Intent intent = ServiceCmdIntents.createIntentWithSerializable(
                "com.app.boogoo.ISERVICE_CMD_WAY", 256,
                "com_framework_app_UI_2_SERVICE_KEY1", loginServerModel);
        // 发送意图
        ActivityUtil.sendIntent(context, intent);

        Intent intent1 = new Intent();
        intent1.setAction("login.action");
        sendBroadcast(intent1);

        ActivityUtils.finishActivity(activity);
    }

    @Override
    public void findPassword(boolean isSuccess, String message) {
        hideDialog();
        if (isSuccess) {
            ToastUtils.showShortToast(context, "修改成功");
            // RESULT_OK tells a caller that started this screen for a result that the reset
            // succeeded.
            setResult(RESULT_OK);
            ActivityUtils.finishActivity(activity);
        } else {
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, message));
        }
    }
}
