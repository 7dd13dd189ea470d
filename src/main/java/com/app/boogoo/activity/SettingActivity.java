/*
 * Drives the settings screen: each row opens a sub-screen or asks for confirmation, and the bottom
 * button handles logout. Bank account, reminders, feedback and logout go through requireLogin
 * first, while about and cache clearing do not. Confirming logout only sends a command to the
 * service. The button label is refreshed in onResume and whenever a logout_action.action broadcast
 * reaches the receiver built in createReceiver. The cache size is shown on creation and read again
 * after each clear.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.widget.InfomationLayout;
import com.app.libcommon.dialog.CommonDialog;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.CacheUtils;

/**
 * 设置界面
 */
public class SettingActivity extends BaseNoPresenterActivity {
    @BindView(R.id.top_back_btn)
    ImageButton topBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.setting_bind_bank_account)
    InfomationLayout mSettingABindBankAccount;
    @BindView(R.id.setting_show_remind)
    InfomationLayout mSettingShowRemind;
    @BindView(R.id.setting_clean_cache)
    InfomationLayout mSettingCleanCache;
    @BindView(R.id.setting_about)
    InfomationLayout mSettingAbout;
    @BindView(R.id.setting_feedback)
    InfomationLayout mSettingFeedback;
    @BindView(R.id.setting_logout)
    Button mSettingLogout;

    @Override
    protected void initIntentFilter() {
        // Adds the logout action so the receiver below is called when that broadcast is sent.
        intentFilter.addAction("logout_action.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the logout action is acted on; it re-reads login state and updates the
                // button.
                switch (intent.getAction()) {
                    case "logout_action.action":
                        updateLogoutButton();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mTopTitle.setText(getString(R.string.setting_activity_title));
        showCacheSize();
    }

    private void showCacheSize() {
        try {
            // If reading the size throws, the trace is printed and the row keeps its previous
            // text.
            mSettingCleanCache.setInfo(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.setting_bind_bank_account, R.id.setting_show_remind, R.id.setting_clean_cache, R.id.setting_about, R.id.setting_feedback, R.id.setting_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_bind_bank_account:
                // Bank account, reminders and feedback open only when requireLogin returns true.
                if (requireLogin()) {
                    ActivityUtils.startActivity(activity, BindBankAccountActivity.class);
                }
                break;
            case R.id.setting_show_remind:
                if (requireLogin()) {
                    ActivityUtils.startActivity(activity, ShowRemindActivity.class);
                }
                break;
            case R.id.setting_clean_cache:
                // Clearing waits for confirmation; only the positive button runs
                // onCleanCacheConfirm.
                new CommonDialog.Builder(context)
                        .setMessage(getString(R.string.setting_clean_cache))
                        .setPositiveButton(this::onCleanCacheConfirm)
                        .setNegativeButton(SettingActivity::onCancelDialog)
                        .create().show();
                break;
            case R.id.setting_about:
                ActivityUtils.startActivity(activity, AboutUsActivity.class);
                break;
            case R.id.setting_feedback:
                if (requireLogin()) {
                    ActivityUtils.startActivity(activity, FeedbackActivity.class);
                    // 设置Activity的跳转动画
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
            case R.id.setting_logout:
                if (requireLogin()) {
                    // Unlike the cache dialog, this one sets no message.
                    new CommonDialog.Builder(context)
                            .setPositiveButton(this::onLogoutConfirm)
                            .setNegativeButton(SettingActivity::onCancelLogout)
                            .create().show();
                }
                break;
            default:
                break;
        }
    }

    final void onCleanCacheConfirm(DialogInterface innerDialog, int which) {
        // The size is read again after clearing so the row shows what remains; a failure leaves
        // the old size shown.
        CacheUtils.clearCache(context);
        try {
            mSettingCleanCache.setInfo(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        innerDialog.dismiss();
    }

    static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void onLogoutConfirm(DialogInterface dialog, int which) {
        // Command 257 goes to the service; the button is not changed here but when the logout
        // broadcast arrives or the screen resumes.
        Intent intent = ServiceCmdIntents.createIntent("com.app.boogoo.ISERVICE_CMD_WAY", 257);
        ActivityUtil.sendIntent(activity, intent);
        dialog.dismiss();
    }

    static void onCancelLogout(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void updateLogoutButton() {
        // 未登录
        if (!checkLogin(false)) {
            mSettingLogout.setText(getString(R.string.login));
            mSettingLogout.setTextColor(getResources().getColor(android.R.color.white));
            mSettingLogout.setBackgroundColor(getResources().getColor(R.color.color_dc1740));
        } else {
            mSettingLogout.setText(getString(R.string.setting_logout));
            mSettingLogout.setTextColor(getResources().getColor(android.R.color.white));
            mSettingLogout.setBackgroundColor(getResources().getColor(R.color.color_dc1740));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up login changes made on other screens while this one was hidden.
        updateLogoutButton();
    }
}
