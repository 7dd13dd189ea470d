/*
 * Shows the account safety screen. Each onResume shows a loading dialog and asks presenter2 to
 * check the bound account, and the answer comes back through bindAccountCheck. That method sets
 * the safety level text, colour and icon, fills the phone row and shows or hides the
 * change-password row, then closes the dialog. Taps on the two rows go through onClick, which
 * opens BindPhoneActivity with a title, button text and a type of 2, or opens
 * ChangePasswdActivity. presenter2 is created in initViews and released in onDestroy.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.BindAccountBean;
import com.app.boogoo.mvp.contract.BindAccountCheckContract;
import com.app.boogoo.mvp.presenter.BindAccountCheckPresenter;
import com.app.boogoo.widget.InfomationLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;

public class AccountAndSafeActivity extends BaseActivity implements BindAccountCheckContract.View {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.account_safe_bindphone)
    InfomationLayout mAccountSafeBindphone;
    @BindView(R.id.account_safe_changepwd)
    InfomationLayout mAccountSafeChangepwd;
    @BindView(R.id.account_safe_level_icon)
    ImageView mAccountSafeLevelIcon;
    @BindView(R.id.account_safe_level_text)
    TextView mAccountSafeLevelText;
    /**
     * Set only in initViews; onDestroy guards against it still being null.
     */
    private BindAccountCheckContract.Presenter presenter2;

    @Override
    public void initViews() {
        presenter2 = new BindAccountCheckPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and ButterKnife fields are bound before super.onCreate, so mTopTitle is
        // non-null when the title is written below.
        setContentView(R.layout.activity_account_safe_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mTopTitle.setText(getString(R.string.account_safe_activity_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on every resume refreshes the screen after returning from the bind-phone or
        // change-password screens.
        requestBindAccountCheck();
    }

    private void requestBindAccountCheck() {
        showDialog();
        presenter2.bindAccountCheck();
    }

    @OnClick({R.id.account_safe_bindphone, R.id.account_safe_changepwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_safe_bindphone:
                // The bundle keys are read by BindPhoneActivity, and the strings given here become
                // its title and button label.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.bindphone_activity_title));
                bundle.putString("buttonText", getString(R.string.confirm));
                bundle.putInt("bindPhoneType", 2);
                ActivityUtils.startActivity(activity, BindPhoneActivity.class, bundle);
                break;
            case R.id.account_safe_changepwd:
                ActivityUtils.startActivity(activity, ChangePasswdActivity.class);
                break;
        }
    }

    @Override
    public void bindAccountCheck(BindAccountBean object) {
        // isPh carries the phone number, since it is masked and shown below. A non-blank value
        // other than "0" counts as bound, while "" or "0" takes the low-safety branch.
        if (!StringUtils.isBlank(object.isPh) && !"0".equals(object.isPh)){
            mAccountSafeLevelText.setText(String.format(getString(R.string.account_safe_safe_level), "高"));
            mAccountSafeLevelText.setTextColor(ContextCompat.getColor(context,R.color.color_02bf02));
            mAccountSafeLevelIcon.setImageResource(R.drawable.safe_icon);
            mAccountSafeBindphone.setInfo(StringUtils.maskPhoneNumber(object.isPh));
            mAccountSafeBindphone.getInfoView().setTextColor(ContextCompat.getColor(context,R.color.color_02bf02));
            // With a phone bound, the row stops being clickable and password change becomes
            // available. The else branch reverses both.
            mAccountSafeBindphone.setClickable(false);
            mAccountSafeChangepwd.setVisibility(View.VISIBLE);
        }else {
            mAccountSafeLevelText.setText(String.format(getString(R.string.account_safe_safe_level), "低"));
            mAccountSafeLevelText.setTextColor(ContextCompat.getColor(context,R.color.color_dc1740));
            mAccountSafeLevelIcon.setImageResource(R.drawable.unsafe_icon);
            mAccountSafeBindphone.setInfo("绑定手机");
            mAccountSafeBindphone.getInfoView().setTextColor(ContextCompat.getColor(context,R.color.color_dc1740));
            mAccountSafeBindphone.setClickable(true);
            mAccountSafeChangepwd.setVisibility(View.GONE);
        }
        // Closes the dialog opened in requestBindAccountCheck on either branch.
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        if (presenter2 != null){
            presenter2.onDestory();
        }
        super.onDestroy();
    }
}
