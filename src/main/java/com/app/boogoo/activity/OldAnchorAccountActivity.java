/*
 * Shows the stored diamond balance and a recharge menu, then runs a chosen recharge through order
 * creation and the Alipay SDK. loadRechargeMenu shows a loading dialog, and setMenu hides it once
 * the presenter delivers the items. Picking an item opens the pay dialog; picking a pay type
 * creates an order, and the presenter answers through callPay. The Alipay result travels as
 * message 100001 to onMessage, whose success branch asks for the new diamond count, delivered to
 * refreshDiamond.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.RechargeAdapter;
import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.DialogPayFragment;
import com.app.boogoo.pay.alipay.PayResult;
import com.app.boogoo.mvp.contract.RechargeContract;
import com.app.boogoo.mvp.contract.RechargePayContract;
import com.app.boogoo.mvp.presenter.RechargePayPresenter;
import com.app.boogoo.mvp.presenter.RechargePresenter;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.app.libcommon.util.ActivityUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OldAnchorAccountActivity extends BaseActivity implements RechargeContract.View,
        RechargePayContract.View {

    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.anchor_account_balance)
    TextView mAnchorAccountBalance;

    @BindView(R.id.recharge_list)
    ListView mRechargeList;

    private BasicUserInfoDBModel userInfo;

    private RechargeContract.Presenter rechargePresenter;
    private RechargePayContract.Presenter rechargePayPresenter;
    private RechargeAdapter rechargeAdapter;

    /**
     * Created on the first selection and reused afterwards.
     */
    private DialogPayFragment payDialog;

    @Override
    public void initViews() {
        rechargePresenter = new RechargePresenter(this);
        rechargePayPresenter = new RechargePayPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Presenters are released before super.onDestroy; the null checks cover an activity
        // destroyed before initViews created them.
        if (rechargePresenter != null) {
            rechargePresenter.onDestory();
        }
        if (rechargePayPresenter != null) {
            rechargePayPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, and setUpRechargeList then fills them.
        setContentView(R.layout.activity_anchor_account_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mTopTitle.setText(getString(R.string.account_activity_title));
        setUpRechargeList();
        loadRechargeMenu();
    }

    private void loadRechargeMenu() {
        showDialog();
        rechargePresenter.loadMenu();
    }


    private void setUpRechargeList() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        mAnchorAccountBalance.setText("" + userInfo.diamonds);
        rechargeAdapter = new RechargeAdapter();
        mRechargeList.setAdapter(rechargeAdapter);
        rechargeAdapter.setListener(new RechargeAdapter.OnRechargeClickListener() {
            @Override
            public void onRechargeSelected(final RechargeBean bean) {
                if (payDialog == null) {
                    payDialog = new DialogPayFragment();
                }
                // The pay listener is replaced on every selection, so the order uses the most
                // recently picked bean.
                payDialog.setPayListener(new DialogPayFragment.PayCallback() {
                    @Override
                    public void onPaySelected(int type) {
                        // The order number is the MD5 digest of a random UUID string, so each
                        // attempt gets a fresh number.
                        String orderNO = Md5Encoder.encode(UUID.randomUUID().toString());
                        rechargePayPresenter.createOrder(bean, orderNO, type);
                    }
                });
                payDialog.show(getSupportFragmentManager(), "payFragment");
            }
        });
    }

    @OnClick(R.id.anchor_call_service)
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.anchor_call_service:
                ActivityUtils.startActivity(activity, FeedbackActivity.class);
                break;
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 100001:
                // The map comes from payV2 in callPay. resultStatus "9000" takes the success
                // branch; any other status shows a failure toast.
                PayResult result = new PayResult((Map<String, String>) msg.obj);
                result.parse();
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    Toast.makeText(activity, AppConfigManager.getInstance().getValue("reward"),
                            Toast.LENGTH_SHORT).show();
                    // A loading dialog covers the diamond refresh, and refreshDiamond hides it.
                    showDialog();
                    rechargePayPresenter.getDiamond();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void setMenu(List<RechargeBean> data) {
        rechargeAdapter.setData(data);
        hideDialog();
    }

    @Override

    public void callPay(int type, final String orderInfo) {

        // Only type 1 is handled; other types start no payment.
        if (type == 1) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the payment UI finishes, so it runs on a new thread and
                    // hands its result map back as message 100001 through activityRef.
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 100001;
                    msg.obj = result;
                    activityRef.sendMessage(msg);
                }
            };
            Thread thread = new Thread(runnable);
            thread.start();
        }
    }

    @Override
    public void refreshDiamond() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        mAnchorAccountBalance.setText(userInfo.diamonds);
        hideDialog();
    }

}
