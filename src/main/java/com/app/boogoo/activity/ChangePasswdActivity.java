/*
 * Changes the account password using an old and a new entry. One shared watcher re-evaluates the
 * submit button on every edit to either field, enabling it only while both hold at least six
 * characters. On submit, identical values are refused; otherwise both are MD5-encoded and passed
 * to ChangePasswdPresenter. Its answer in change() either closes the screen or shows the mapped
 * error.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.mvp.contract.ChangePasswdContract;
import com.app.boogoo.mvp.presenter.ChangePasswdPresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.boogoo.widget.InfomationEditLayout;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

/**
 * 修改密码
 */

public class ChangePasswdActivity extends BaseActivity implements ChangePasswdContract.View {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.change_passwd_oldpwd)
    InfomationEditLayout mOldpwd;
    @BindView(R.id.change_passwd_newpwd)
    InfomationEditLayout mNewpwd;
    /**
     * Bound to the layout but never read on this screen.
     */
    @BindView(R.id.change_passwd_verifycode)
    InfomationEditLayout mVerifycode;
    @BindView(R.id.change_passwd_login)
    Button mLogin;

    private ChangePasswdContract.Presenter presenter;

    @Override
    public void initViews() {
        presenter = new ChangePasswdPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.onDestory();

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_passwd_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        mTopTitle.setText(getString(R.string.change_passwd_activity_title));

        // Attached after ButterKnife.bind, since the watchers need the bound fields.
        watchPasswordInputs();
    }

    private void watchPasswordInputs() {
        mOldpwd.getEditText().addTextChangedListener(passwordWatcher);
        mNewpwd.getEditText().addTextChangedListener(passwordWatcher);
    }

    /**
     * A field initializer runs while the object is built, so this watcher already exists when
     * onCreate attaches it.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void updateSubmitButton() {
        // For example, "abc123" (6 characters) with "xyz" (3) keeps the button disabled, while 6
        // or more in both enables it. Until the first edit, the button keeps its layout state.
        if (mOldpwd.getContent().length() >= 6 && mNewpwd.getContent().length() >= 6) {
            mLogin.setClickable(true);
            mLogin.setEnabled(true);
        } else {
            mLogin.setClickable(false);
            mLogin.setEnabled(false);
        }
    }

    @OnClick({R.id.change_passwd_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_passwd_login:
                // If either field is empty, the tap does nothing at all.
                if (StringUtils.allNotEmpty(new String[]{mOldpwd.getContent(), mNewpwd.getContent()})) {
                    if (mOldpwd.getContent().equals(mNewpwd.getContent())) {
                        ToastUtils.showShortToast(context, "新密码与旧密码不能相同！");
                        return;
                    }

                    // Plain-text passwords are never passed on; both values are encoded first.
                    presenter.changePasswd(Md5Encoder.encode(mOldpwd.getContent()), Md5Encoder.encode(mNewpwd.getContent()), "");
                }
                break;
        }
    }

    @Override
    public void change(boolean success, String errorMsg) {
        // On success the screen closes with a confirmation toast. On failure it stays open and
        // shows the mapped server error.
        if (success) {
            ActivityUtils.finishActivity(activity);
            ToastUtils.showShortToast(context, "修改成功");
        } else {
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, errorMsg));
        }
    }
}
