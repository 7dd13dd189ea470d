/*
 * Changes the account password from three password fields, with a 完成 title button that validates
 * and submits and a link to the recovery screen. One watcher recolours the submit text as the
 * fields fill. On submit both passwords are MD5-hashed and passed to ChangePasswdPresenter, whose
 * result comes back through change(), which toasts and closes the screen on success.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.databinding.ActivityUpdatePasswordBinding;
import com.app.boogoo.mvp.contract.ChangePasswdContract;
import com.app.boogoo.mvp.presenter.ChangePasswdPresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

/**
 * @类名 UpdatePasswordActivity
 * @包名 com.app.boogoo.activity.UpdatePasswordActivity
 * @说明 修改密码
 **/
public class UpdatePasswordActivity extends BaseActivity implements ChangePasswdContract.View {
    ActivityUpdatePasswordBinding binding;
    private ChangePasswdContract.Presenter changePasswdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_password);
        super.onCreate(savedInstanceState);
        binding.titleLayout.titleText.setText("修改密码");
        binding.titleLayout.rightText.setText("完成");
        binding.titleLayout.rightText.setVisibility(View.VISIBLE);
        binding.titleLayout.rightText.setOnClickListener(this::onSubmitClick);
        // 忘记原密码
        binding.forgotPassword.setOnClickListener(this::onForgotPasswordClick);
        // One watcher serves all three fields, so every edit re-checks all of them.
        binding.nowPasswordEdit.setTextWatcher(passwordWatcher);
        binding.newPasswordEdit.setTextWatcher(passwordWatcher);
        binding.confirmNewPasswordEdit.setTextWatcher(passwordWatcher);
    }

    /**
     * 密码文本输入框监听器
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String originPassword = binding.nowPasswordEdit.getPasswd();
            String newPassword = binding.newPasswordEdit.getPasswd();
            String confirmNewPasswordEdit = binding.confirmNewPasswordEdit.getPasswd();
            // Dark text (0xff1f1f1f) when all three are filled, grey (0xff999999) otherwise; the
            // colour is only a cue, as onSubmitClick checks the fields again.
            if (!TextUtils.isEmpty(originPassword) && !TextUtils.isEmpty(newPassword)
                    && !TextUtils.isEmpty(confirmNewPasswordEdit)) {
                binding.titleLayout.rightText.setTextColor(0xff1f1f1f);
            }else{
                binding.titleLayout.rightText.setTextColor(0xff999999);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    void onSubmitClick(View v) {
        String originPassword = binding.nowPasswordEdit.getPasswd();
        String newPassword = binding.newPasswordEdit.getPasswd();
        String confirmNewPasswordEdit = binding.confirmNewPasswordEdit.getPasswd();
        // Checks run in field order and stop at the first failure with its own toast; new password
        // and confirmation must match exactly, compared case-sensitively.
        if (TextUtils.isEmpty(originPassword)) {
            ToastUtils.showShortToast(context, "请输入当前密码");
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShortToast(context, "请输入新密码");
        } else if (TextUtils.isEmpty(confirmNewPasswordEdit)) {
            ToastUtils.showShortToast(context, "请再次输入新密码");
        } else if (!newPassword.equals(confirmNewPasswordEdit)) {
            ToastUtils.showShortToast(context, "两次密码输入不一致");
        } else {
            // 进行密码修改操作
            showDialog();
            // Both passwords are MD5-hashed before they reach the presenter; the third argument is
            // passed as null.
            changePasswdPresenter.changePasswd(Md5Encoder.encode(originPassword), Md5Encoder.encode(newPassword), null);
        }
    }

    // 处理忘记原密码
    void onForgotPasswordClick(View v) {
        ActivityUtils.startActivity(activity, FindPasswordActivity.class);
    }

    @Override
    public void initViews() {
        changePasswdPresenter = new ChangePasswdPresenter(this);
    }

    @Override
    public void change(boolean success, String msg) {
        // Hides the progress dialog from onSubmitClick on both outcomes; on failure msg is mapped
        // to readable text by ErrorMessageUtil.
        hideDialog();
        if (success) {
            ToastUtils.showShortToast(context, "修改成功");
            ActivityUtils.finishActivity(activity);
        } else {
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, msg));
        }
    }
}
