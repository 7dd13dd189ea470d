/*
 * Lets a user submit a phone number and SMS verification code to bind or register a phone, or log
 * in through WeChat instead, and then hands the resulting session to a background service. The
 * verify-code button asks RegistPhonePresenter for a code and starts a 60-second countdown that
 * locks the button; phone edits, a failed code request or onDestroy cancel it. The submit button
 * validates the fields and calls regist, whose callback, like the WeChat path through onMessage
 * and wxLogin, ends in completeLogin. The intent extras title, buttonText, bindPhoneType and
 * requestCode decide the labels, the request keys sent and the result code.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.BindPhoneContract;
import com.app.boogoo.mvp.contract.WXContract;
import com.app.boogoo.mvp.presenter.RegistPhonePresenter;
import com.app.boogoo.mvp.presenter.WxLoginPresenter;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.boogoo.wechat.WeChatLoginHelper;
import com.app.boogoo.widget.InfomationEditLayout;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.app.libcommon.log.Logger;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.View, WXContract.View {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.bindphone_phone)
    InfomationEditLayout mBindphonePhone;
    @BindView(R.id.bindphone_verifycode)
    InfomationEditLayout mBindphoneVerifycode;
    @BindView(R.id.bindphone_password)
    InfomationEditLayout mBindphonePassword;
    @BindView(R.id.bindphone_login)
    Button mBindphoneLogin;
    @BindView(R.id.wechat_login_layout)
    LinearLayout mWechatLoginLayout;
    @BindView(R.id.wechat_login)
    RelativeLayout mWeChatLogin;
    @BindView(R.id.user_agreement)
    TextView mUserAgreement;

    /**
     * The one countdown for the code button. It is replaced on each accepted request and never
     * reset to null, so later null checks only tell whether a countdown was ever started.
     */
    private CountDownTimer countDownTimer;

    /**
     * Handles code requests and the submit call, and answers through getCode and regist.
     */
    private BindPhoneContract.Presenter bindPhonePresenter;
    /**
     * Exchanges the value delivered with message 19 for a login, and answers through wxLogin.
     */
    private WXContract.Presenter wxPresenter;

    /**
     * Copied from the "requestCode" extra. Only 10008 changes behaviour: it makes completeLogin
     * set result 100081.
     */
    private int requestCode  = 0;
    /**
     * Read from the "bindPhoneType" extra, or -1 when absent. Only the value 2 switches the submit
     * request to the account-binding keys.
     */
    private int bindPhoneType;

    @Override
    public void initViews() {
        bindPhonePresenter = new RegistPhonePresenter(this);
        wxPresenter = new WxLoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (bindPhonePresenter != null) {
            bindPhonePresenter.onDestory();
        }

        if (wxPresenter != null) {
            wxPresenter.onDestory();
        }

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bindphone_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // The fields intent, context and activity are inherited. getStringExtra gives null when an
        // extra is missing, which leaves the title empty.
        String title = intent.getStringExtra("title");
        bindPhoneType = intent.getIntExtra("bindPhoneType", -1);
        mTopTitle.setText(title);

        setUpForm();
    }

    private void setUpForm() {
        requestCode = intent.getIntExtra("requestCode", 0);
        String buttonText = intent.getStringExtra("buttonText");
        mBindphoneLogin.setText(buttonText);

        mUserAgreement.setSelected(true);

        mBindphoneVerifycode.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mBindphonePhone.getContent();
                // Refuses blank input and anything StringUtils.isPhoneNumber rejects before any
                // request is made.
                if (StringUtils.isBlank(phone) || !StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.showShortToast(context, getString(R.string.not_input_phone));
                    return;
                }
                // getAreaCode("+86") yields "86", so the phone 13800000000 is sent as
                // 8613800000000.
                bindPhonePresenter.getCode(StringUtils.concat(getAreaCode("+86"), phone));
                // The button stays locked until onFinish, a qualifying phone edit, or a failed
                // getCode callback unlocks it.
                mBindphoneVerifycode.getButton().setClickable(false);
                mBindphoneVerifycode.getButton().setEnabled(false);

                // Runs 60 000 ms with 1 000 ms ticks, so the label counts whole seconds; 59 000 ms
                // remaining shows "59s".
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mBindphoneVerifycode.getButton().setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                    }

                    @Override
                    public void onFinish() {
                        mBindphoneVerifycode.getButton().setText("获取验证码");
                        mBindphoneVerifycode.getButton().setClickable(true);
                        mBindphoneVerifycode.getButton().setEnabled(true);
                    }
                }.start();

            }
        });

        mBindphonePhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resets the countdown when the text is shorter than 11 characters, or is 11 or
                // more and a valid number. Invalid text of 11 or more characters leaves it
                // running. Because the timer field is never cleared, this reset repeats on every
                // such edit after the first request.
                if ((s.toString().length() >= 11 && StringUtils.isPhoneNumber(s.toString())) || s.toString().length() < 11) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        mBindphoneVerifycode.getButton().setText("获取验证码");
                        mBindphoneVerifycode.getButton().setClickable(true);
                        mBindphoneVerifycode.getButton().setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This watcher and the password watcher below have empty bodies, so typing in those fields
        // changes nothing on this screen.
        mBindphoneVerifycode.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBindphonePassword.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reached through BindPhoneActivity_ViewBinding for the three listed ids, with one branch per
     * id.
     */
    @OnClick({R.id.bindphone_login, R.id.wechat_login, R.id.user_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bindphone_login:
                Map<String, String> map = new HashMap<>();
                String phone = mBindphonePhone.getContent();
                if (StringUtils.isBlank(phone)) {
                    ToastUtils.showShortToast(context, getString(R.string.not_input_phone));
                    return;
                }
                // Only a lower bound is checked: a 10-character entry is refused, while longer
                // text passes without isPhoneNumber.
                if (phone.length() < 11) {
                    ToastUtils.showShortToast(context, "请正确输入手机号");
                    return;
                }
                String code = mBindphoneVerifycode.getContent();
                // Codes shorter than 4 characters are refused before the dialog opens.
                if (StringUtils.isBlank(code) || code.length() < 4) {
                    ToastUtils.showShortToast(context, getString(R.string.not_input_verifyCode));
                    return;
                }
                map.put("code", code);
                // The progress dialog opened here is closed in regist().
                showDialog();
                // The default -1 and any value other than 2 send "phone". The value 2 sends
                // "accounts" plus the stored userid and token.
                if (bindPhoneType != 2) {
                    map.put("phone", StringUtils.concat(getAreaCode("+86"), phone));
                } else {
                    // Assumes a user is already stored, since userid and token are read from it
                    // directly.
                    BasicUserInfoDBModel userInfo = BasicUserInfoManager.getInstance().getUserInfo();
                    map.put("accounts", StringUtils.concat(getAreaCode("+86"), phone));
                    map.put("userid", userInfo.userid);
                    map.put("token", userInfo.token);
                }
                map.put("password", Md5Encoder.encode(""));
                bindPhonePresenter.regist(map);
                break;
            case R.id.wechat_login:
                // This dialog is hidden when message 19 reaches onMessage.
                showDialog();
                new WeChatLoginHelper(this, activityRef).login();
                break;
            case R.id.user_agreement:
                WebViewParam webViewParam = new WebViewParam();
                webViewParam.setUrl(AppConfig.USER_AGREEMENT_URL);
                ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class, webViewParam);
                break;
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            // Closes the dialog from the WeChat tap. If obj holds a value, it reopens the dialog
            // and passes obj's text to wxPresenter; with a null obj the flow stops there.
            case 19:
                Logger.debug("=======WX_LOGIN======");
                hideDialog();
                if (msg.obj != null) {
                    showDialog();
                    wxPresenter.wxLogin(msg.obj.toString());
                }
                break;
        }
    }

    @Override
    public void wxLogin(boolean success) {
        // A failed WeChat login only closes the dialog, with no message shown.
        hideDialog();
        if (success) {
            completeLogin();
        }
    }

    /**
     * Removes every '+' from the given code, so "+86" becomes "86". A null or empty code falls
     * back to the phone_login_default_country_area_num string, returned unchanged.
     */
    private String getAreaCode(String code) {
        if (code == null || "".equals(code)) {
            return getString(R.string.phone_login_default_country_area_num);
        }
        return code.replace("+", "");
    }

    @Override
    public void getCode(Boolean success, String errorMsg) {
        // On failure the countdown is cancelled and the button restored at once so the user can
        // retry, and the server error is mapped to readable text.
        if (success) {
            ToastUtils.showShortToast(context, getString(R.string.getcode_success));
        } else {
            mBindphoneVerifycode.getButton().setText("获取验证码");
            mBindphoneVerifycode.getButton().setClickable(true);
            mBindphoneVerifycode.getButton().setEnabled(true);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, errorMsg));
        }
    }

    @Override
    public void regist(Boolean success, String errorMsg) {
        // Closes the dialog opened by the submit branch of onClick before either outcome.
        hideDialog();
        if (success) {
            completeLogin();
        } else {
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, errorMsg));
        }
    }

    public void completeLogin() {
        // Runs only when a user is stored. Otherwise nothing happens and the screen stays open.
        BasicUserInfoDBModel model = BasicUserInfoManager.getInstance().getUserInfo();
        if (model != null) {
            String userId = model.userid;
            String token = model.token;
            // userid must be decimal text, because Long.valueOf throws NumberFormatException
            // otherwise.
            Intent pushServiceIntent = ServiceCmdIntents.createIntentWithParcelable(
                    "com.app.boogoo.ISERVICE_CMD_WAY", 256,
                    "com_framework_app_UI_2_SERVICE_KEY1",
                    new LoginServerModel(Long.valueOf(userId).longValue(), token));
            ActivityUtil.sendToService(context, pushServiceIntent);
            Intent loginIntent = new Intent();
            loginIntent.setAction("login.action");
            // Broadcasts "login.action" so any receiver registered for it can react to the new
            // session.
            sendBroadcast(loginIntent);
            // The result is set only for callers that passed requestCode 10008; other callers get
            // no explicit result.
            if (requestCode == 10008) {
                setResult(100081);
            }
            ActivityUtils.finishActivity(activity);
        }

    }

}
