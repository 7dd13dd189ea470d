/*
 * Drives the personal-center screen. It shows the cached user's name, account number and avatar,
 * wires each button to an activity or dialog, and fills the rest from a detailed profile fetch.
 * preInit creates the two presenters. onActivityCreated binds a blank PersonalInfoBean, fills the
 * header from BasicUserInfoManager and calls loadUserDetail, whose reply arrives in
 * setUserDetailed. Broadcasts registered through configureFilter and createReceiver refresh the
 * diamonds, the header or the unread-message dot, and onResume recomputes that dot. The go-live
 * path asks AnchorStatePresenter for the anchor state, which comes back through setState to choose
 * a dialog.
 */
package com.app.boogoo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.AnchorFollowActivity;
import com.app.boogoo.activity.BindBankActivity;
import com.app.boogoo.activity.CertificationActivity;
import com.app.boogoo.activity.FootPrintActivity;
import com.app.boogoo.activity.IronFansActivity;
import com.app.boogoo.activity.MessageActivity;
import com.app.boogoo.activity.MyAccountActivity;
import com.app.boogoo.activity.MyAccountAnchorActivity;
import com.app.boogoo.activity.MyIncomeActivity;
import com.app.boogoo.activity.NewFeedbackActivity;
import com.app.boogoo.activity.NewSettingActivity;
import com.app.boogoo.activity.OrderActivity;
import com.app.boogoo.activity.ProductCollectionActivity;
import com.app.boogoo.activity.SelectCoverActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.bean.PersonalInfoBean;
import com.app.boogoo.bean.SystemMessage;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.FragmentPersonalCenterBinding;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.dialog.AuthenticationTipsDialog;
import com.app.boogoo.dialog.BindBankDialog;
import com.app.boogoo.dialog.CertificationExamineDialog;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.AnchorStateContract;
import com.app.boogoo.mvp.contract.PersonalInfoContract;
import com.app.boogoo.mvp.presenter.AnchorStatePresenter;
import com.app.boogoo.mvp.presenter.PersonalInfoPresenter;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;

import org.json.JSONObject;

public class PersonalCenterFragment extends BaseFragment implements
        AnchorStateContract.View, PersonalInfoContract.View {


    /**
     * Set in onCreateView and used by every UI step after it, including the receiver and onResume.
     */
    FragmentPersonalCenterBinding binding;

    /**
     * Cached user from BasicUserInfoManager, or null when nobody is logged in; the header and
     * several click handlers test for null, and the refresh broadcasts read it again.
     */
    BasicUserInfoDBModel userInfo;

    private CertificationExamineDialog certificationDialog; // 实名认证审核中弹窗


    private PersonalInfoContract.Presenter personalInfoPresenter;
    private AnchorStateContract.Presenter anchorStatePresenter;

    /**
     * Used only for haveNewSystemMsg in onResume; read flags go through
     * SystemMessage.getInstance() instead.
     */
    private SystemMessage systemMessage;

    @Override
    public void preInit() {
        anchorStatePresenter = new AnchorStatePresenter(this);
        personalInfoPresenter = new PersonalInfoPresenter(this);
    }

    @Override
    protected void configureFilter() {
        // These action strings must match the cases in createReceiver; an action added here
        // without a case falls to default and is ignored.
        filter.addAction("refreshDiamonds.action");
        filter.addAction("getMessage.action"); // 通知个人中心有系统消息更新
        filter.addAction("refreshUserInfo.action");

    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "getMessage.action": {
                        // Each case does nothing while isAdded() is false. This case only turns the dot
                        // on; onResume() is where it can be turned off.
                        if (isAdded() && binding.messagePot.getVisibility() == View.GONE)//有新消息
                            binding.messagePot.setVisibility(View.VISIBLE);
                        break;
                    }

                    case "refreshDiamonds.action": {
                        //钻石量更新广播
                        if (isAdded()) {
                            // Reads the cached user again before asking for the detailed profile,
                            // whose result lands in setUserDetailed.
                            userInfo = BasicUserInfoManager.getInstance().getUserInfo();
                            personalInfoPresenter.getUserDetailed(userInfo.userid, userInfo.token);
                        }
                        break;
                    }

                    case "refreshUserInfo.action": {
                        LogUtils.debug("TAG", "00000000000");
                        if (isAdded()) {
                            userInfo = BasicUserInfoManager.getInstance().getUserInfo();
                            // Updates only the avatar and nickname from the cache; the idx text
                            // and the bound PersonalInfoBean stay as they were.
                            binding.headPhoto.setImageURI(userInfo.headurl);
                            binding.nickname.setText(userInfo.nickname);
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentPersonalCenterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center, container, false);
        // A clickable root consumes touches, so they do not pass through to views beneath the
        // fragment.
        binding.getRoot().setClickable(true);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gives the binding an empty bean until setUserDetailed supplies the fetched one.
        binding.setPersonalInfo(new PersonalInfoBean());

        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        systemMessage = new SystemMessage();

        // With no cached user, the name field shows the register/login prompt and the idx line is
        // hidden.
        if (null != userInfo) {
            binding.nickname.setText(userInfo.nickname);
            binding.idx.setText("boogoo号：" + userInfo.idx);
            binding.idx.setVisibility(View.VISIBLE);
            binding.headPhoto.setImageURI(userInfo.headurl);
        } else {
            binding.nickname.setText("注册/登录");
            binding.idx.setVisibility(View.GONE);
        }

        binding.settingBtn.setOnClickListener(this::onSettingClick);
        binding.messageBtn.setOnClickListener(this::onMessageClick);
        binding.topShareBtn.setOnClickListener(this::onShareClick);

        //快捷入口
        binding.followBtn.setOnClickListener(this::onFollowClick);
        binding.collectionBtn.setOnClickListener(this::onCollectionClick);
        binding.footprintBtn.setOnClickListener(this::onFootprintClick);

        // 订单相关
        binding.moreOrderBtn.setOnClickListener(this::onOrderAllClick);
        binding.pendingPaymentBtn.setOnClickListener(this::onOrderPendingClick);
        binding.waitingDeliveryBtn.setOnClickListener(this::onOrderShippedClick);
        binding.receivingGoodsBtn.setOnClickListener(this::onOrderReceivedClick);
        binding.completeBtn.setOnClickListener(this::onOrderReviewClick);

        binding.orderTotalPrice.setOnClickListener(this::onIncomeClick);
        binding.comingTotalPrice.setOnClickListener(this::onIncomeDetailClick);
        binding.seeDistributionOrder.setOnClickListener(this::onWalletClick);

        // 铁粉
        binding.ironFans.setOnClickListener(this::onFansClick);

        binding.diamonds.setOnClickListener(this::onAccountClick);
        binding.pinkDiamond.setOnClickListener(this::onAccountAnchorClick);
        // Users with isticket "1" get no recharge button; everyone else gets one that opens the
        // plain account screen.
        if (null != userInfo && "1".equals(userInfo.isticket)) {

            binding.rechargeBtn.setVisibility(View.GONE);
        } else {
            binding.rechargeBtn.setVisibility(View.VISIBLE);
            binding.rechargeBtn.setOnClickListener(this::onAccountSimpleClick);
        }

        // 主播相关
        if (null != userInfo && userInfo.isticket.equals("1")) {
            binding.liveTitle.setText("开始直播");
            binding.liveTip.setText("我要直播");
        } else {
            binding.liveTitle.setText("申请主播");
            binding.liveTip.setText("我要直播");
        }

        binding.liveBtn.setOnClickListener(this::onGoLiveClick);

        binding.shareBtn.setOnClickListener(this::onWebViewClick);

        binding.customerServiceHelp.setOnClickListener(this::onHelpClick);

        // 意见反馈
        binding.feedbackBtn.setOnClickListener(this::onFeedbackClick);

        // 加载用户信息
        loadUserDetail();
    }

    final void onSettingClick(View view) {
        ActivityUtils.startActivity(getActivity(), NewSettingActivity.class);
    }

    final void onMessageClick(View view) {
        if (requireLogin())
            ActivityUtils.startActivity(getActivity(), MessageActivity.class);
    }

    final void onShareClick(View view) {
        try {
            // The PersonShare config value is parsed as JSON; if parsing throws, the catch below
            // swallows it and no dialog is shown.
            String personShare = AppConfigManager.getInstance().getValue("PersonShare");
            JSONObject json = new JSONObject(personShare);
            new DialogNewShareFragment.Builder()
                    .setTitle(JsonUtils.getString(json, "Title"))
                    .setContent(JsonUtils.getString(json, "Content"))
                    .setContentWxFriend(JsonUtils.getString(json, "ContentWxFriend"))
                    .setContentWb(JsonUtils.getString(json, "ContentWb"))
                    .setUrl(JsonUtils.getString(json, "Url") + (null != userInfo ? "?higheruserid=" + userInfo.userid : ""))
                    .setCoverUrl(JsonUtils.getString(json, "Photo"))
                    .build()
                    .show(getChildFragmentManager(), "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onFollowClick(View view) {
        if (requireLogin())
            ActivityUtils.startActivity(getActivity(), AnchorFollowActivity.class);
    }

    final void onCollectionClick(View view) {
        if (requireLogin())
            ActivityUtils.startActivity(getActivity(), ProductCollectionActivity.class);
    }

    final void onFootprintClick(View view) {
        if (requireLogin())
            ActivityUtils.startActivity(getActivity(), FootPrintActivity.class);
    }

    /**
     * The all-orders button sends -1. The four status buttons send 0 to 3, in the order they are
     * wired in onActivityCreated().
     */
    final void onOrderAllClick(View view) {
        Bundle args = new Bundle();
        args.putInt("selectItem", -1);
        ActivityUtils.startActivity(getActivity(), OrderActivity.class, args);
    }

    final void onOrderPendingClick(View view) {
        Bundle args = new Bundle();
        args.putInt("selectItem", 0);
        ActivityUtils.startActivity(getActivity(), OrderActivity.class, args);
    }

    final void onOrderShippedClick(View view) {
        Bundle args = new Bundle();
        args.putInt("selectItem", 1);
        ActivityUtils.startActivity(getActivity(), OrderActivity.class, args);
    }

    final void onOrderReceivedClick(View view) {
        Bundle args = new Bundle();
        args.putInt("selectItem", 2);
        ActivityUtils.startActivity(getActivity(), OrderActivity.class, args);
    }

    final void onOrderReviewClick(View view) {
        Bundle args = new Bundle();
        args.putInt("selectItem", 3);
        ActivityUtils.startActivity(getActivity(), OrderActivity.class, args);
    }

    /**
     * onIncomeClick, onIncomeDetailClick and onWalletClick all open MyIncomeActivity with no
     * extras and no login check.
     */
    final void onIncomeClick(View view) {
        ActivityUtils.startActivity(getActivity(), MyIncomeActivity.class);
    }

    final void onIncomeDetailClick(View view) {
        ActivityUtils.startActivity(getActivity(), MyIncomeActivity.class);
    }

    final void onWalletClick(View view) {
        ActivityUtils.startActivity(getActivity(), MyIncomeActivity.class);
    }

    /**
     * Opens IronFansActivity with the int extra "from" set to 1, without a login check.
     */
    void onFansClick(View view) {
        Bundle args = new Bundle();
        args.putInt("from", 1);
        ActivityUtils.startActivity(getActivity(), IronFansActivity.class, args);
    }

    /**
     * The diamonds and pink-diamond entries share this routing: after requireLogin() passes, users
     * with isticket "1" go to the anchor account screen and everyone else goes to the plain one.
     */
    void onAccountClick(View view) {
        if (!requireLogin()) return;
        if (null != userInfo && "1".equals(userInfo.isticket)) // 主播账户界面
            ActivityUtils.startActivity(getActivity(), MyAccountAnchorActivity.class);
        else // 普通账户界面
            ActivityUtils.startActivity(getActivity(), MyAccountActivity.class);
    }

    void onAccountAnchorClick(View view) {
        if (!requireLogin()) return;
        if (null != userInfo && "1".equals(userInfo.isticket)) // 主播账户界面
            ActivityUtils.startActivity(getActivity(), MyAccountAnchorActivity.class);
        else // 普通账户界面
            ActivityUtils.startActivity(getActivity(), MyAccountActivity.class);
    }

    void onAccountSimpleClick(View view) {
        // 普通账户界面
        if (requireLogin())
            ActivityUtils.startActivity(getActivity(), MyAccountActivity.class);
    }

    /**
     * A non-anchor goes straight to the state request. An anchor with isrealname and isbindbank
     * both 1 moves on to picking a cover. isrealname 0 sends the state request under a progress
     * dialog. Otherwise isbindbank 0 shows the bank dialog, and any other flag values do nothing.
     */
    void onGoLiveClick(View view) {
        if (requireLogin()) {
            if ("1".equals(userInfo.isticket)) { // 已经是主播
                // 开播
                if (userInfo.isrealname == 1 && userInfo.isbindbank == 1) {// 已经实名认证且已经完善提现信息
                    ActivityUtils.startActivity(getActivity(), SelectCoverActivity.class);
                } else if (userInfo.isrealname == 0) {  // 实名认证
                    showDialog();
                    anchorStatePresenter.getState(userInfo.userid, userInfo.token);
                } else if (userInfo.isbindbank == 0) { // 完善提现信息
                    BindBankDialog dialog = new BindBankDialog();
                    dialog.setConfirmListener(v -> onBindBankDialogConfirm(dialog, v));
                    // Cancel, not confirm, opens the bank-binding screen; confirm only calls dismiss()
                    // on the dialog.
                    dialog.setCancelListener(this::onBindBankClick);
                    dialog.show(getChildFragmentManager(), "");
                }
            } else {
                // No progress dialog is shown here, though setState still calls hideDialog().
                anchorStatePresenter.getState(userInfo.userid, userInfo.token);
            }
        }
    }

    /**
     * Static because it needs only the dialog passed in.
     */
    static void onBindBankDialogConfirm(BindBankDialog dialog, View view) {
        dialog.dismiss();
    }

    void onBindBankClick(View view) {
        Bundle args = new Bundle();
        // Passes "from" = 3 to BindBankActivity.
        args.putInt("from", 3);
        ActivityUtils.startActivity(getActivity(), BindBankActivity.class, args);
    }

    /**
     * Opens the configured share page without a title bar, and only after requireLogin();
     * onHelpClick below opens the help page with default settings and no login check.
     */
    void onWebViewClick(View view) {
        if (requireLogin()) {
            WebViewParam param = new WebViewParam();
            param.setNotitle(true);
            param.setUrl(AppConfig.SHARE_URL);
            ActivityUtils.startActivityWithParcelable(getActivity(), WebViewActivity.class, param);
        }
    }

    void onHelpClick(View view) {
        WebViewParam param = new WebViewParam();
        param.setUrl(AppConfig.HELP_URL);
        ActivityUtils.startActivityWithParcelable(getActivity(), WebViewActivity.class, param);
    }

    void onFeedbackClick(View view) {
        if (requireLogin())
            ActivityUtils.startActivity(getActivity(), NewFeedbackActivity.class);
    }

    private void loadUserDetail() {
        if (null == userInfo) {
            return;
        }
        showDialog();
        personalInfoPresenter.getUserDetailed(userInfo.userid, userInfo.token);
    }

    @Override
    public void onResume() {
        super.onResume();

        //系統消息全部已读
        if (null != this.userInfo && String.valueOf(SystemMessage.getInstance().getQueryAllpot("isread", this.userInfo.userid).size()).equals("0")) {
            SystemMessage.getInstance().clearUnReadTag(getContext());
        }

        //系统消息
        if (systemMessage.haveNewSystemMsg(getContext())) {
            binding.messagePot.setVisibility(View.VISIBLE);
        } else {
            binding.messagePot.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // Releases both presenters before the base class tears the fragment down.
        anchorStatePresenter.onDestory();
        personalInfoPresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void setState(int state) {

        // Closes the progress dialog that onGoLiveClick may have shown.
        hideDialog();

        // State 1 shows the under-review dialog, kept in certificationDialog so its button can
        // dismiss it; any other value shows the tips dialog, whose button opens
        // CertificationActivity.
        if (state == 1) {
            certificationDialog = new CertificationExamineDialog(this::onCertificationExamineClick);
            certificationDialog.show(getChildFragmentManager(), "");
        } else {
            AuthenticationTipsDialog authenticationDialog = new AuthenticationTipsDialog(this::onCertificationClick);
            authenticationDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * certificationDialog is assigned in setState before this listener can fire.
     */
    void onCertificationExamineClick(View view) {
        certificationDialog.dismiss();
    }

    void onCertificationClick(View view) {
        ActivityUtils.startActivity(getActivity(), CertificationActivity.class);
    }

    @Override
    public void setUserDetailed(PersonalInfoBean bean) {
        hideDialog();

        // A null bean leaves the previous one bound, so the fields keep their values.
        if (bean != null)
            binding.setPersonalInfo(bean);
    }
}
