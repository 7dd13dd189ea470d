/*
 * Hosts the app's four bottom tabs (home, web page, cart, personal centre) and a live-broadcast
 * button, switching fragments in one container by hiding every fragment and showing the chosen one
 * in a single transaction. onCreate picks the first tab from the "type" extra and starts address
 * saving, push-alias binding, the version check and gift loading. A broadcast receiver then reacts
 * to message, login and logout actions. The cached userInfo is shared by the receiver, the tab
 * handlers and onResume, and a null value skips the user-specific calls.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.SystemMessage;
import com.app.boogoo.bean.VersionInfo;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.ActivityTabMainBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.dialog.AuthenticationTipsDialog;
import com.app.boogoo.dialog.BindBankDialog;
import com.app.boogoo.dialog.CertificationExamineDialog;
import com.app.boogoo.dialog.UpdateAppDialog;
import com.app.boogoo.fragment.MainFragment;
import com.app.boogoo.fragment.PersonalCenterFragment;
import com.app.boogoo.fragment.ShopCarFragment;
import com.app.boogoo.fragment.WebViewFragment;
import com.app.boogoo.mvp.contract.AnchorStateContract;
import com.app.boogoo.mvp.contract.CommonContract;
import com.app.boogoo.mvp.contract.GiftContract;
import com.app.boogoo.mvp.contract.UpdateVersionContract;
import com.app.boogoo.mvp.presenter.AnchorStatePresenter;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.mvp.presenter.GiftPresenter;
import com.app.boogoo.mvp.presenter.UpdateVersionPresenter;
import com.app.boogoo.push2.JPushAliasHelper;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.util.PermissionUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名 TabMainActivity
 * @包名 com.app.boogoo.activity.TabMainActivity
 **/
public class TabMainActivity extends BaseActivity implements AnchorStateContract.View, UpdateVersionContract.View {
    private ActivityTabMainBinding binding;

    /**
     * Tab buttons in index order 0 to 3, matching the tabType values; selectTab indexes this list,
     * so the add order in onCreate must follow the tab order.
     */
    private List<View> tabViews = new ArrayList<>();
    /**
     * Cached logged-in user, reloaded on login.action and set to null on logout; null means no
     * user, which skips alias binding, gift loading and the unread check.
     */
    private BasicUserInfoDBModel userInfo;
    private SystemMessage systemMessage;
    private FragmentManager fragmentManager;
    /**
     * Reused for every switch: each show method overwrites it with a fresh transaction and commits
     * it once.
     */
    private FragmentTransaction fragmentTransaction;
    private MainFragment mainFragment;
    private WebViewFragment webViewFragment;
    private ShopCarFragment shopCarFragment;
    private PersonalCenterFragment personalCenterFragment;
    private CommonContract.Presenter commonPresenter;// 用于保存配送地址
    private int tabType = 0;// 默认选择首页 0:首页 1:appWeb 2:购物车 3:personal
    /**
     * Kept as a field so onCertificationConfirm can dismiss the same instance that setState
     * showed.
     */
    private CertificationExamineDialog certificationDialog;// 实名正在审核弹出的dialog
    private AnchorStateContract.Presenter anchorStatePresenter;// 获取主播认证的状态
    private GiftContract.Presenter giftPresenter;// 礼物接口
    private UpdateVersionContract.Persenter updateVersionPresenter;//检测升级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_main);
        PermissionUtils.requestMissingPermissions(activity);
        // Falls back to 0 (home) when the extra is absent; a value outside 0 to 3 leaves the
        // container empty with no tab selected, because loadTabFragments matches none of its
        // branches.
        tabType = intent.getIntExtra("type", 0);
        tabViews.add(binding.mainBtn);
        tabViews.add(binding.shoppingMallBtn);
        tabViews.add(binding.shoppingCartBtn);
        tabViews.add(binding.personalBtn);
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        systemMessage = new SystemMessage();
        if (userInfo != null) {
            // 保存配送地址
            commonPresenter.saveDeliveryAddress(userInfo.userid, userInfo.token);
        }
        // Must be set before loadTabFragments, which begins its transaction on it.
        fragmentManager = getSupportFragmentManager();
        loadTabFragments();
        // 设置TAB栏的点击监听器
        setTabClickListeners();
        bindPushAlias();
        // 版本更新
        updateVersionPresenter.update(getString(R.string.version));
        // 礼物接口
        if (userInfo != null) {
            giftPresenter.getGiftList(userInfo.token);
        }
    }


    @Override
    protected void initIntentFilter() {
        // 收到推送消息
        intentFilter.addAction("getMessage.action");
        intentFilter.addAction("login.action");
        intentFilter.addAction("logout_action.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing intent or blank action returns here, before the switch, which would
                // throw on a null string.
                if (null == intent || !StringUtils.isNotBlank(intent.getAction())) {
                    return;
                }
                switch (intent.getAction()) {
                    case "getMessage.action":
                        // 底部的消息红点的显示和隐藏
                        if (binding.mainMessagePot.getVisibility() == View.GONE) {
                            binding.mainMessagePot.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "login.action":
                        // Reloads the user so the alias for the new login is bound on the next
                        // line.
                        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
                        bindPushAlias();
                        break;
                    case "logout_action.action":// 退出登录
                        // Rebinds the push alias to the fixed value -1 before dropping the user,
                        // then returns to the home tab, the only tab shown without a
                        // requireLogin() check.
                        JPushAliasHelper.setAlias("-1");
                        userInfo = null;
                        showHomeTab();
                        break;
                }
            }
        };
    }

    /**
     * Called at start and after each login.action; with no user nothing is bound.
     */
    private void bindPushAlias() {
        if (userInfo != null) {
            JPushAliasHelper.bindUserAlias(userInfo);
        }
    }

    /**
     * @描述 加载各个tab对应的Fragment
     **/
    private void loadTabFragments() {
        // All four fragments are created up front, but only the one for tabType is added; the
        // others stay unadded until their tab is first shown, where the isAdded() check adds them
        // with a tag.
        if (null == mainFragment) {
            mainFragment = new MainFragment();
        }
        if (null == webViewFragment) {
            WebViewParam param = new WebViewParam();
            // The web URL is built once, from AppConfig.baseUrl plus the user info at the moment
            // the fragment is created.
            param.setUrl(AppUtils.appendUserInfo(AppConfig.baseUrl));
            webViewFragment = new WebViewFragment(param);
        }
        if (null == shopCarFragment) {
            shopCarFragment = new ShopCarFragment();
        }
        if (null == personalCenterFragment) {
            personalCenterFragment = new PersonalCenterFragment();
        }
        // Example: type 2 adds only shopCarFragment and selects shoppingCartBtn; no other button
        // needs clearing because none is selected yet.
        if (tabType == 0) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_layout, mainFragment)
                    .show(mainFragment);
            fragmentTransaction.commit();
            binding.mainBtn.setSelected(true);
        } else if (tabType == 1) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_layout, webViewFragment)
                    .show(webViewFragment);
            fragmentTransaction.commit();
            binding.shoppingMallBtn.setSelected(true);
        } else if (tabType == 2) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_layout, shopCarFragment)
                    .show(shopCarFragment);
            fragmentTransaction.commit();
            binding.shoppingCartBtn.setSelected(true);
        } else if (tabType == 3) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_layout, personalCenterFragment)
                    .show(personalCenterFragment);
            fragmentTransaction.commit();
            binding.personalBtn.setSelected(true);
        }
    }

    /**
     * @描述 隐藏所有的Fragment
     **/
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Runs inside the caller's transaction, so hiding the old tab and showing the new one
        // commit together.
        if (null != mainFragment) {
            fragmentTransaction.hide(mainFragment);
        }
        if (null != webViewFragment) {
            fragmentTransaction.hide(webViewFragment);
        }
        if (null != shopCarFragment) {
            fragmentTransaction.hide(shopCarFragment);
        }
        if (null != personalCenterFragment) {
            fragmentTransaction.hide(personalCenterFragment);
        }
    }

    /**
     * @描述 首页
     **/
    private void showHomeTab() {
        // Unlike the cart and personal tabs, home has no requireLogin() gate, so it serves as the
        // landing tab after logout.
        selectTab(0);
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        // A new fragment is added without show(), since a freshly added fragment is visible by
        // default.
        if (mainFragment == null) {
            mainFragment = new MainFragment();
            fragmentTransaction.add(R.id.content_layout, mainFragment);
        } else {
            if (!mainFragment.isAdded()) {
                fragmentTransaction.add(R.id.content_layout, mainFragment, "MainFragment")
                        .show(mainFragment);
            } else {
                // Calls onResume directly as a refresh, because showing a hidden fragment does not
                // run its lifecycle resume.
                mainFragment.onResume();
                fragmentTransaction.show(mainFragment);
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * @描述 web
     **/
    private void showWebTab() {
        // Same hide-then-add-or-show pattern as showHomeTab; a fragment recreated here gets its
        // URL from the current user info.
        selectTab(1);
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        if (null == webViewFragment) {
            WebViewParam param = new WebViewParam();
            param.setUrl(AppUtils.appendUserInfo(AppConfig.baseUrl));
            webViewFragment = new WebViewFragment(param);
            fragmentTransaction.add(R.id.content_layout, webViewFragment);
        } else {
            if (webViewFragment.isAdded()) {
                webViewFragment.onResume();
                fragmentTransaction.show(webViewFragment);
            } else {
                fragmentTransaction.add(R.id.content_layout, webViewFragment, "WebViewFragment")
                        .show(webViewFragment);
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * @描述 购物车界面
     **/
    private void showShopCarTab() {
        // When requireLogin() returns false nothing changes, not even the selected button.
        if (requireLogin()) {
            selectTab(2);
            fragmentTransaction = fragmentManager.beginTransaction();
            hideFragments(fragmentTransaction);
            if (shopCarFragment == null) {
                shopCarFragment = new ShopCarFragment();
                fragmentTransaction.add(R.id.content_layout, shopCarFragment);
            } else {
                if (shopCarFragment.isAdded()) {
                    shopCarFragment.onResume();
                    fragmentTransaction.show(shopCarFragment);
                } else {
                    fragmentTransaction.add(R.id.content_layout, shopCarFragment, "ShopCarFragment")
                            .show(shopCarFragment);
                }
            }
            fragmentTransaction.commit();
        }
    }

    /**
     * @描述 个人中心
     **/
    private void showPersonalTab() {
        // Same login gate and transaction pattern as the cart tab.
        if (requireLogin()) {
            selectTab(3);
            fragmentTransaction = fragmentManager.beginTransaction();
            hideFragments(fragmentTransaction);
            if (personalCenterFragment == null) {
                personalCenterFragment = new PersonalCenterFragment();
                fragmentTransaction.add(R.id.content_layout, personalCenterFragment);
            } else {
                if (personalCenterFragment.isAdded()) {
                    personalCenterFragment.onResume();
                    fragmentTransaction.show(personalCenterFragment);
                } else {
                    fragmentTransaction.add(R.id.content_layout, personalCenterFragment, "PersonalCenterFragment")
                            .show(personalCenterFragment);
                }
            }
            fragmentTransaction.commit();
        }
    }

    private void setTabClickListeners() {
        binding.mainBtn.setOnClickListener(this::onHomeTabClick);
        binding.shoppingMallBtn.setOnClickListener(this::onWebTabClick);
        binding.shoppingCartBtn.setOnClickListener(this::onShopCarTabClick);
        binding.personalBtn.setOnClickListener(this::onPersonalTabClick);
        // The live button is not in tabViews, so pressing it never changes tab selection.
        binding.liveBroadcastBtn.setOnClickListener(this::onPublishClick);
    }

    void onHomeTabClick(View v) {
        showHomeTab();
    }

    void onWebTabClick(View v) {
        showWebTab();
    }

    void onShopCarTabClick(View v) {
        showShopCarTab();
    }

    void onPersonalTabClick(View v) {
        showPersonalTab();
    }

    /**
     * @描述 点击直播按钮的操作
     */
    void onPublishClick(View v) {
        if (requireLogin()) {// 先判断是否登录
            // Cases are tested in order: both flags 1 opens cover selection; isrealname 0 asks the
            // server whatever the bank flag; only then isbindbank 0 shows the bank dialog.
            // Example: isrealname 1, isbindbank 0 reaches the bank dialog; flags 2 and 1 match no
            // branch and nothing happens.
            if (userInfo.isrealname == 1 && userInfo.isbindbank == 1) {// 已经实名,并且绑定银行卡
                ActivityUtils.startActivity(activity, SelectCoverActivity.class);
            } else if (userInfo.isrealname == 0) {// 未实名,判断,要获取状态
                // The progress dialog is hidden again in setState once the state arrives.
                showDialog();
                anchorStatePresenter.getState(userInfo.userid, userInfo.token);
            } else if (userInfo.isbindbank == 0) {// 未绑定银行卡
                BindBankDialog dialog = new BindBankDialog();
                // Confirm only dismisses; the cancel button is the one that opens bank binding.
                dialog.setConfirmListener(view -> onBindBankConfirm(dialog, view));
                dialog.setCancelListener(this::openBindBank);
                dialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    static void onBindBankConfirm(BindBankDialog dialog, View v) {
        dialog.dismiss();
    }

    // 绑定银行卡
    private void openBindBank(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 3);
        ActivityUtils.startActivity(activity, BindBankActivity.class, bundle);
    }

    @Override
    public void initViews() {
        // onCreate calls commonPresenter, updateVersionPresenter and giftPresenter, so it relies
        // on these fields being assigned here before those calls.
        commonPresenter = new CommonPresenter();
        anchorStatePresenter = new AnchorStatePresenter(this);
        giftPresenter = new GiftPresenter();
        updateVersionPresenter = new UpdateVersionPresenter(this);
    }

    /**
     * @描述 通过TAB条目的索引, 设置点击的TAB的条目选中
     **/
    private void selectTab(int pos) {
        // Clears all four buttons and then selects one, so exactly one tab looks selected; pos
        // must be 0 to 3 or get() throws.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(false);
        }
        tabViews.get(pos).setSelected(true);
    }

    /**
     * @方法描述 实名认证状态的回调
     */
    @Override
    public void setState(int state) {
        // Hides the progress dialog shown in onPublishClick before choosing which dialog to open.
        hideDialog();
        // Only state 1 gets the under-review dialog; every other value shows the tips dialog whose
        // button opens CertificationActivity.
        if (state == 1) {// 审核中
            certificationDialog = new CertificationExamineDialog(this::onCertificationConfirm);
            certificationDialog.show(getSupportFragmentManager(), "");

        } else {
            new AuthenticationTipsDialog(this::onStartCertificationClick)
                    .show(getSupportFragmentManager(), "");

        }
    }

    // 取消正在审核
    void onCertificationConfirm(View v) {
        certificationDialog.dismiss();
    }

    void onStartCertificationClick(View v) {
        ActivityUtils.startActivity(activity, CertificationActivity.class);
    }

    /**
     * @描述 监听是否有未读的消息的显示
     **/
    @Override
    protected void onResume() {
        super.onResume();
        // Example: if getQueryAllpot returns no entries for this user, the unread tag is cleared
        // before haveNewSystemMsg is checked below; the string comparison is the same as size() ==
        // 0.
        if (userInfo != null) {
            if (String.valueOf(SystemMessage.getInstance().getQueryAllpot("isread", userInfo.userid).size()).equals("0")) {
                SystemMessage.getInstance().clearUnReadTag(this);
            }
        }
        // Runs on every resume, so the dot set by getMessage.action is hidden again once
        // haveNewSystemMsg reports nothing new.
        if (systemMessage.haveNewSystemMsg(this)) {
            binding.mainMessagePot.setVisibility(View.VISIBLE);
        } else {
            binding.mainMessagePot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenters are only created in initViews(), hence the null checks.
        if (commonPresenter != null) {
            commonPresenter.onDestory();
        }
        if (anchorStatePresenter != null) {
            anchorStatePresenter.onDestory();
        }
        if (giftPresenter != null) {
            giftPresenter.onDestory();
        }
        if (updateVersionPresenter != null) {
            updateVersionPresenter.onDestory();
        }
        // Presenters are released before the base class tears down.
        super.onDestroy();
    }

    @Override
    public void showUpdateDialog(VersionInfo versionInfo) {
        // UpdateVersionContract.View callback for the update check started in onCreate.
        new UpdateAppDialog(versionInfo).show(getSupportFragmentManager(), "updateDialog");
    }
}
