/*
 * Shows the recharge package passed in the launching intent, lets the user pick one of two payment
 * types, and runs the payment. The pay button makes an order number and asks the presenter to
 * create the order. callPay then receives the chosen type and its order data. Type 1 runs the
 * Alipay SDK on a worker thread and posts the result to the handler. onMessage checks that result
 * and, on success, asks the presenter for the diamond count; refreshDiamond then hides the dialog
 * and broadcasts the change. Type 2 hands a token from the order data to PayPlugin.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.mvp.contract.RechargePayContract;
import com.app.boogoo.mvp.presenter.RechargePayPresenter;
import com.app.boogoo.pay.alipay.PayResult;
import com.app.boogoo.util.JsonUtils;
import com.app.boogoo.widget.PayItem;
import com.app.boogoo.wxapi.WXInterface;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 支付界面
 * 1：支付宝
 * 2:微信
 */
public class RechargePayActivity extends BaseActivity implements RechargePayContract.View {

    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.now_select)
    TextView mNowSelect;

    @BindView(R.id.select_price)
    TextView mSelectPrice;

    @BindView(R.id.now_select_layout)
    RelativeLayout mNowSelectLayout;

    @BindView(R.id.pay_layout)
    LinearLayout mPayLayout;

    @BindView(R.id.pay_btn)
    Button mPayBtn;

    /**
     * Created in initViews; both the order request and the diamond refresh after payment go
     * through it.
     */
    private RechargePayContract.Presenter presenter;

    private RechargeBean rechargeBean;

    private List<PayItem> payItems = new ArrayList<>();

    /**
     * payIcons, payTitles and payTypes are parallel arrays read by the same index in initData, so
     * they must keep the same length and order. Type 1 is Alipay; type 2 goes to PayPlugin in
     * callPay.
     */
    private int[] payIcons = new int[]{R.drawable.pay_alipay, R.drawable.pay_wechat};

    private String[] payTitles = new String[]{"支付宝支付", "微信支付"};

    private int[] payTypes = new int[]{1, 2};
    /**
     * Starts at 1 because initData marks the first row, whose type is 1, as selected;
     * selectPayItem changes it.
     */
    private int selectedPayType=1;

    @Override
    public void initViews() {
        presenter = new RechargePayPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and view binding are set up before super.onCreate. initData comes after
        // it, because it fills the bound views and reads the inherited intent and context fields.
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // The caller must put a RechargeBean under this key; with no such extra the next line
        // throws a NullPointerException.
        rechargeBean = (RechargeBean) intent.getSerializableExtra("com_framework_app_UI_2_UI_KEY_OBJECT");
        mNowSelect.setText(Html.fromHtml("当前选择:" + "<font color=\"#1b94d3\">" + rechargeBean.diamonds + "黄钻</font>"));
        mSelectPrice.setText("￥" + rechargeBean.amount);
        mTopTitle.setText(getString(R.string.recharge_pay_activity_title));
        // Builds one PayItem row per title, so two rows here. Each click listener captures its own
        // row, so selectPayItem knows which one to mark.
        for (int i = 0; i < payTitles.length; i++) {
            PayItem payItem = new PayItem(context);
            payItem.setIcon(payIcons[i]);
            payItem.setTitle(payTitles[i]);
            payItem.setPayType(payTypes[i]);
            payItem.setOnItemClickListener((view, payType) -> selectPayItem(payItem, view, payType));
            mPayLayout.addView(payItem);
            // Only the first row starts selected, matching the default selectedPayType of 1.
            if (i == 0) {
                payItem.setSelected(true);
            }
            payItems.add(payItem);
        }
    }

    void selectPayItem(PayItem payItem, View view, int payType) {
        // Clears every row before marking the clicked one, so exactly one row is selected at a
        // time, and stores its type for the next pay tap.
        for (int i = 0; i < payItems.size(); i++) {
            payItems.get(i).setSelected(false);
        }
        payItem.setSelected(true);
        selectedPayType = payType;
    }


    @Override
    public void onMessage(Message msg) {
        // Only what 100001 is handled: the message payWithAlipay posts with the result map from
        // payV2. Other messages are ignored.
        switch (msg.what) {
            case 100001: {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success the toast text comes from the stored "reward" config value. The
                    // dialog shown here is hidden again in refreshDiamond.
                    Toast.makeText(activity, AppConfigManager.getInstance().getValue("reward"), Toast.LENGTH_SHORT).show();
                    showDialog();
                    presenter.getDiamond();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @OnClick(R.id.pay_btn)
    public void onClick() {
        if(selectedPayType>0){
            // A digest of a fresh random UUID serves as the order number, so each tap sends a new
            // one, even for the same package.
            String outTradeNo=  Md5Encoder.encode(UUID.randomUUID().toString());
            presenter.createOrder(rechargeBean,outTradeNo,selectedPayType);
        }
    }


    /**
     * For type 1, data is the order string passed to payV2; for type 2, it is a JSON object with
     * token_id and services. Any other type is ignored.
     */
    @Override
    public void callPay(int payType, String data) {
        if(payType==1){
            final String orderInfo = data;
            Runnable payRunnable = () -> payWithAlipay(orderInfo);

            // payV2 blocks until the payment flow ends, so it runs on a new thread, and its result
            // comes back through the handler.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else if(payType==2){
            try {
                JSONObject object=new JSONObject(data);
                if(JsonUtils.isNotEmpty(object)){
                   String token_id=JsonUtils.getString(object,"token_id");
                   String services=JsonUtils.getString(object,"services");
                   // Pays only when both token_id and services are non-empty; otherwise nothing
                   // happens and no message is shown. A JSON parsing failure lands in the catch
                   // and shows the failure toast.
                   if(StringUtils.allNotEmpty(new String[]{token_id,services})){
                       RequestMsg msg=new RequestMsg();
                       msg.setTokenId(token_id);
                       msg.setTradeType(services);
                       msg.setAppId(WXInterface.WX_APP_ID);
                       PayPlugin.unifiedAppPay(activity,msg);
                   }
                }
            }catch (Exception e){
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
            LogUtils.debug("TAG","pay data received");
        }
    }

    /**
     * Runs the Alipay payment and posts the result to the handler; call off the main thread.
     */
    void payWithAlipay(String orderInfo) {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        // This what value must match the case in onMessage, which casts obj back to Map<String,
        // String>.
        msg.what = 100001;
        msg.obj = result;
        activityRef.sendMessage(msg);
    }


    @Override
    public void refreshDiamond() {
        // Hides the dialog opened after a successful payment and broadcasts recharge.action so
        // registered receivers can react to the recharge.
        hideDialog();
        Intent intent = new Intent();
        intent.setAction("recharge.action");
        sendBroadcast(intent);
    }
}
