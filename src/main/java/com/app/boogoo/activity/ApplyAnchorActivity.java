/*
 * Collects a real name and an ID card number on the anchor application screen, checks them, and
 * hands them to GetCardPhotoActivity in a Bundle. After binding, onCreate fills the title and the
 * stored phone number from BasicUserInfoManager. The click handler validates the input before it
 * starts the next screen. A broadcast receiver closes this screen when "submitInfoSuccess.action"
 * arrives, so it leaves the back stack once a later step reports success.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ApplyAnchorActivity extends BaseActivity {
    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.cardnum)
    EditText mCardnum;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.card_img)
    SimpleDraweeView mCardImg;
    @BindView(R.id.start_btn)
    Button mStartBtn;

    /**
     * Read in showTitleAndPhone; stays null when BasicUserInfoManager has no user, and then the
     * phone view keeps its layout text.
     */
    private BasicUserInfoDBModel userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_anchor);
        // Views are bound before showTitleAndPhone runs, because that method writes to mTopTitle
        // and mPhone.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        showTitleAndPhone();
    }

    @Override
    protected void initIntentFilter() {
        super.initIntentFilter();
        // Calls super first so whatever the base class registers is kept, then adds the one action
        // the receiver below handles.
        intentFilter.addAction("submitInfoSuccess.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "submitInfoSuccess.action":
                        // Finishes this activity, so leaving the later screens after a successful
                        // submission does not land back on this form.
                        ActivityUtils.finishActivity(activity);
                        break;
                }
            }
        };
    }

    private void showTitleAndPhone() {
        mTopTitle.setText("申请做主播");
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            String phone = userInfo.phoneNum;
            // strip the "86" country code prefix
            if (phone.startsWith("86")) {
                // Example: "86123" becomes "123"; a number without the prefix is shown unchanged.
                phone = phone.substring(2, phone.length());
            }
            mPhone.setText(phone);
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: empty name, then empty
     * card number, then a card number shorter than 18 characters.
     */
    @OnClick({R.id.card_img, R.id.start_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_btn:
                if (TextUtils.isEmpty(mName.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入您的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(mCardnum.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入您的真实身份证号");
                    return;
                }

                // A 17-character entry is rejected here; 18 or more characters pass.
                if (mCardnum.getText().toString().length() < 18) {
                    ToastUtils.showShortToast(this, "请正确输入您的身份证号");
                    return;
                }
                // The text is passed as typed, without trimming, under the keys "name" and
                // "cardId".
                Bundle bundle = new Bundle();
                bundle.putString("name", mName.getText().toString());
                bundle.putString("cardId", mCardnum.getText().toString());
                ActivityUtils.startActivity(this, GetCardPhotoActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initViews() {

    }

}
