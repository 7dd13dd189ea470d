/*
 * Shows a list of recharge options and opens RechargePayActivity for the one tapped. The menu is
 * loaded through one presenter and reaches the list in setMenu. callPay runs Alipay for type 1 on
 * a worker thread. onMessage then shows a reward text on success and asks the second presenter for
 * the diamond balance. Both presenters are created in initViews and released in onDestroy.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.RechargeAdapter;
import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.RechargeContract;
import com.app.boogoo.mvp.contract.RechargePayContract;
import com.app.boogoo.mvp.presenter.RechargePayPresenter;
import com.app.boogoo.mvp.presenter.RechargePresenter;
import com.app.boogoo.pay.alipay.PayResult;
import com.app.libcommon.util.ActivityUtils;

import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity implements RechargeContract.View, RechargePayContract.View {

    private RechargeContract.Presenter rechargePresenter;
    private RechargePayContract.Presenter rechargePayPresenter;

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.listview)
    ListView mListView;

    private RechargeAdapter adapter;
    private BasicUserInfoDBModel userInfo;

    @Override
    public void initViews() {
        rechargePresenter = new RechargePresenter(this);
        rechargePayPresenter = new RechargePayPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpRechargeList();
        loadRechargeMenu();

    }

    private void setUpRechargeList() {
        mTopTitle.setText(getString(R.string.recharge));
        // The header is inflated without a parent and added before the adapter is set.
        View headerView = LayoutInflater.from(context).inflate(R.layout.view_recharge_list_header, null);
        mListView.addHeaderView(headerView);
        adapter = new RechargeAdapter();
        mListView.setAdapter(adapter);
        // Tapping an option passes its bean to startRechargePay.
        adapter.setListener(this::startRechargePay);
    }

    private void loadRechargeMenu() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // The progress dialog opened here is hidden in setMenu once the menu arrives.
        showDialog();
        rechargePresenter.loadMenu();
    }

    @Override
    protected void onDestroy() {
        if (rechargePresenter != null) {
            rechargePresenter.onDestory();
        }
        if (rechargePayPresenter != null) {
            rechargePayPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 100001:
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The success toast text comes from the app config value "reward".
                    Toast.makeText(activity, AppConfigManager.getInstance().getValue("reward"), Toast.LENGTH_SHORT).show();
                    //刷新钻石的数量
                    showDialog();
                    rechargePayPresenter.getDiamond();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * A null bean is ignored. Otherwise it is passed to RechargePayActivity as a Serializable
     * extra.
     */
    void startRechargePay(RechargeBean rechargeBean) {
        if (rechargeBean != null) {
            ActivityUtils.startActivityWithSerializable(activity, RechargePayActivity.class, rechargeBean);
        }
    }

    @Override
    public void callPay(int payType, final String payInfo) {
        // Only pay type 1 is handled, and any other type does nothing.
        if (payType == 1) {
            //支付宝支付
            Runnable payRunnable = () -> payByAlipay(payInfo);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Runs on the worker thread started by callPay. payV2 waits for the result, which goes to
     * onMessage as message 100001 through activityRef.
     */
    void payByAlipay(final String payInfo) {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = 100001;
        msg.obj = result;
        activityRef.sendMessage(msg);
    }

    @Override
    public void setMenu(List<RechargeBean> menuList) {
        adapter.setData(menuList);
        hideDialog();
    }

    @Override
    public void refreshDiamond() {

    }
}
