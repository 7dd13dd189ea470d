/*
 * Collects a feedback text and a phone number or email, checks them, and passes them to a
 * FeedbackPresenter for submission. ButterKnife binds the header views. setUpForm then looks up
 * the two inputs and the counter itself and attaches a TextWatcher that caps the feedback at
 * MAX_LENGTH characters. Counter updates and the response callback's results reach the UI as
 * Handler messages sent through activityRef into onMessage. The presenter reports its own result
 * directly through commitBackcall and is released in onDestroy.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.FeedbackContract;
import com.app.boogoo.mvp.presenter.FeedbackPresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.text.TextEncoder;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

import java.util.Map;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.tv_input_limit)
    TextView mTvInputLimit;
    @BindView(R.id.et_phone_mail)
    EditText mEtPhoneMail;
    private FeedbackContract.Presenter presenter;


    private EditText feedbackEditText;
    private EditText phoneMailEditText;
    private TextView inputLimitText;
    private BasicUserInfoDBModel userInfo;
    /**
     * The MSG_* values are the what codes that onMessage switches on. MSG_UPDATE_LIMIT comes from
     * the text watcher with the full text in obj; the two commit codes come from the response
     * callback.
     */
    private final int MSG_UPDATE_LIMIT = 1;
    private final int MAX_LENGTH = 200;
    private final int MSG_COMMIT_SUCCESS = 2;
    private final int MSG_COMMIT_FAILED = 3;

    @Override
    public void initViews() {
        presenter = new FeedbackPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The null check covers destruction before initViews created the presenter, which is
            // then torn down before the activity itself.
            presenter.onDestory();
        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        // Binding must come before setUpForm, which writes to the bound title and button.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);


        setUpForm();
    }

    private void setUpForm() {
        mTopTitle.setText(getString(R.string.setting_feedback));
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setText(getString(R.string.commit));


        // Read once here. Its token and userid are dereferenced in onClick without a null check,
        // so this screen expects a stored user.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        // These are the same views ButterKnife bound to mEtFeedback, mEtPhoneMail and
        // mTvInputLimit; the rest of the class works through these copies.
        feedbackEditText = findViewById(R.id.et_feedback);
        phoneMailEditText = findViewById(R.id.et_phone_mail);
        inputLimitText = findViewById(R.id.tv_input_limit);
        feedbackEditText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_LIMIT:
                // Shows the characters used against a fixed 200. For example, a 37-character text
                // displays "37/200".
                inputLimitText.setText(((String) msg.obj).length() + "/" + 200);
                break;
            case MSG_COMMIT_SUCCESS:
                ToastUtils.showShortToast(this, getString(R.string.success));
                finish();
                break;
            case MSG_COMMIT_FAILED:
                // msg.obj is treated as an error code and turned into readable text by
                // ErrorMessageUtil.
                ToastUtils.showShortToast(this, ErrorMessageUtil.getErrorMessage(this, msg.obj.toString()));
                break;
        }

    }

    @OnClick({R.id.right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn:
                // Checks run in order and stop at the first failure: empty feedback, then empty
                // contact, then a contact that is neither a phone number (libcommon StringUtils)
                // nor an email (the app's own StringUtils). Only input that passes all three
                // reaches the presenter.
                String feedback = feedbackEditText.getText().toString();
                String phoneMail = phoneMailEditText.getText().toString();
                if (feedback.length() == 0) {
                    ToastUtils.showShortToast(context, "请输入您想反馈的内容");
                } else if (phoneMail.length() == 0) {
                    ToastUtils.showShortToast(context, "请留下您的手机号码或邮箱，以便我们和您联系");
                } else if (!StringUtils.isPhoneNumber(phoneMail) && !com.app.boogoo.util.StringUtils.isEmail(phoneMail)) {
                    ToastUtils.showShortToast(context, "请留下正确的手机号码或邮箱，以便我们和您联系");
                } else {
                    // Both free-text fields go through TextEncoder before sending; token and
                    // userid come from the user info read in setUpForm.
                    presenter.commit(userInfo.token, userInfo.userid, TextEncoder.encode(feedback), TextEncoder.encode(phoneMail));
                }

                break;
        }
    }

    /**
     * After each edit it enforces MAX_LENGTH, then posts the resulting text so that onMessage
     * refreshes the counter.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;
        private CharSequence lastText; //上一输入

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the post-change text so afterTextChanged can test its length.
            lastText = s;
        }

        public void afterTextChanged(Editable edt) {
            selectionStart = feedbackEditText.getSelectionStart();
            selectionEnd = feedbackEditText.getSelectionEnd();
            if (lastText.length() > MAX_LENGTH) {

                // Removes the character just before the cursor. Example: at 200 characters, typing
                // one more at the end puts the cursor at 201, and delete(200, 201) drops it. The
                // delete fires the watcher again, so the length check repeats on the shortened
                // text.
                edt.delete(selectionStart - 1, selectionEnd);
            }
            // The counter text is not set here; it is posted to the handler, and onMessage applies
            // it.
            activityRef.obtainMessage(MSG_UPDATE_LIMIT, 0, 0, edt.toString()).sendToTarget();
        }
    };

    /**
     * 提交回执
     *
     * @param isSuccess
     */
    @Override
    public void commitBackcall(boolean isSuccess, String ret) {
        // Direct result path from the presenter. On success it shows a toast and closes the
        // screen; on failure it maps ret to a message through ErrorMessageUtil.
        if (isSuccess) {
            ToastUtils.showShortToast(this, getString(R.string.success));
            finish();
        } else {
            ToastUtils.showShortToast(this, ErrorMessageUtil.getErrorMessage(this, ret));
        }
    }


    /**
     * Turns network results into MSG_COMMIT_SUCCESS or MSG_COMMIT_FAILED messages for onMessage.
     * The failure map is not forwarded with the message.
     */
    com.will.web.callback.ResponseCallback callback = new com.will.web.callback.ResponseCallback() {
        @Override
        public void onFailure(Map<String, ?> map) {
            activityRef.obtainMessage(MSG_COMMIT_FAILED).sendToTarget();
        }

        @Override
        public void onSuccess(String responseString) {
            activityRef.obtainMessage(MSG_COMMIT_SUCCESS).sendToTarget();
        }
    };

}
