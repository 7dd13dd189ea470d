/*
 * Lets the user pay for an order with one of two methods and, after a successful Alipay payment,
 * opens a status page and announces the purchase. Intent extras supply the amount, order ids and
 * product details. setUpPayScreen builds one PayItem per method and keeps a single selection in
 * selectedPayType. The pay button asks the presenter for payment info, which comes back in
 * callPay. Type 1 runs Alipay on a worker thread and posts the result to onMessage through
 * activityRef. Type 2 passes a token and trade type to PayPlugin. For entertype "2" with a stored
 * room server, an RtmClient is opened for the purchase notice.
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
import com.app.boogoo.EmotionOptions;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.OrderPayContract;
import com.app.boogoo.mvp.presenter.OrderPayPresenter;
import com.app.boogoo.pay.alipay.PayResult;
import com.app.boogoo.rtm.socket.RtmClient;
import com.app.boogoo.util.JsonUtils;
import com.app.boogoo.util.UserInfoPrefs;
import com.app.boogoo.widget.PayItem;
import com.app.boogoo.wxapi.WXInterface;
import com.app.libcommon.crypto.cipher.Encryptor;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;
import com.rtm.client.config.ServerConfig;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductPayActivity extends BaseActivity implements OrderPayContract.View {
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


    private List<PayItem> payItems = new ArrayList<>();
    /**
     * payIcons, payTitles and payTypes are parallel arrays read at the same index. Index 0 is
     * preselected, which matches selectedPayType 1.
     */
    private int[] payIcons = {R.drawable.pay_alipay, R.drawable.pay_wechat};
    private String[] payTitles = {"支付宝支付", "微信支付",};
    private int[] payTypes = {1, 2};
    private int selectedPayType = 1;//默认支付宝支付

    private String amount = "";//金额
    /**
     * Order ids from the intent. Payment is requested only when this is not blank, and it is also
     * appended to the status page URL.
     */
    private String orderList = "";//id
    private OrderPayContract.Presenter presenter;
    private BasicUserInfoDBModel userInfo;

    private String entranceType;
    private String productName, num = "1", url;
    /**
     * Non-null only when setUpPayScreen found a room server address. It is closed in onDestroy.
     */
    private RtmClient rtmClient;

    @Override
    public void initViews() {
        presenter = new OrderPayPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        // Views are bound before super.onCreate, so the annotated fields are set while the base
        // class's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpPayScreen();
    }

    @Override
    protected void onDestroy() {
        // The presenter is only created in initViews(), hence the null check.
        if (presenter != null) {
            presenter.onDestory();
        }
        // the room connection opened for the buy notice
        if (rtmClient != null) {
            rtmClient.close();
        }
        super.onDestroy();
    }

    private void setUpPayScreen() {
        mNowSelect.setText(Html.fromHtml("订单金额"));
        mTopTitle.setText(getString(R.string.recharge_pay_activity_title));
        amount = intent.getStringExtra("amount");
        orderList = intent.getStringExtra("orderlist");
        entranceType = intent.getStringExtra("entertype");
        productName = intent.getStringExtra("productname");
        // getStringExtra returns null when the extra is absent, so the "1" default is overwritten
        // in that case too.
        num = intent.getStringExtra("num");
        url = intent.getStringExtra("url");
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // Opens the room connection only for entertype "2", a non-blank stored rtmip and a
        // positive stored port.
        if (StringUtils.isNotBlank(entranceType) && "2".equals(entranceType) && StringUtils.isNotBlank(UserInfoPrefs.getInstance().getString(context, "rtmip")) && UserInfoPrefs.getInstance().getInt(context, "portstr") > 0) {
            ServerConfig info = new ServerConfig();
            info.setHost(UserInfoPrefs.getInstance().getString(context, "rtmip"));
            info.setPort(UserInfoPrefs.getInstance().getInt(context, "portstr"));
            rtmClient = new RtmClient(activity, info, UserInfoPrefs.getInstance().getInt(context, "roomId"), activityRef, userInfo);
        }
        mSelectPrice.setText("￥" + amount);
        for (int i = 0; i < payTitles.length; i++) {
            PayItem payItem = new PayItem(context);
            payItem.setIcon(payIcons[i]);
            payItem.setTitle(payTitles[i]);
            payItem.setPayType(payTypes[i]);
            // Clears the selection of every item, then marks the clicked one and records its pay
            // type, so exactly one method stays selected.
            payItem.setOnItemClickListener(new PayItem.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int payType) {
                    for (int i = 0; i < payItems.size(); i++) {
                        payItems.get(i).setSelected(false);
                    }
                    view.setSelected(true);
                    selectedPayType = payType;
                }
            });
            mPayLayout.addView(payItem);
            // The first method, Alipay, starts out selected to match the default pay type.
            if (i == 0) {
                payItem.setSelected(true);
            }
            payItems.add(payItem);
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 10034:
                LogUtils.debug("TAG", "test=================>");
                break;
            case 100001:
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    hideDialog();
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    WebViewParam webViewParam = new WebViewParam();
                    // The status page is given the order ids of this payment.
                    webViewParam.setUrl("http://pay.example/h5/page/PayStatus.html?orderlist=" + orderList);
                    ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class, webViewParam);
                    ActivityUtils.finishActivity(activity);
                    broadcastPurchase();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * The binding class wires this handler to the pay button.
     */
    @OnClick()
    public void onClick() {
        // Nothing happens unless a pay type is chosen and order ids are present.
        if (selectedPayType > 0 && StringUtils.isNotBlank(orderList)) {
            presenter.pay(userInfo.token, userInfo.userid, selectedPayType, orderList);
        }
    }


    /**
     * Acts only for entertype "2". It builds a JSON notice with code 1000, nickname, product,
     * quantity and url, encrypts it with the app's cipher key and sends it over the room
     * connection if one exists. It also sends an in-app broadcast "buy.action" carrying the same
     * fields unencrypted.
     */
    public void broadcastPurchase() {
        if (StringUtils.isNotBlank(entranceType) && "2".equals(entranceType)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 1000);
                jsonObject.put("nickname", userInfo.nickname);
                jsonObject.put("productname", productName);
                jsonObject.put("num", num);
                jsonObject.put("url", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String text = new Encryptor(EmotionOptions.CIPHER_KEY).encrypt(jsonObject.toString().getBytes());
            LogUtils.debug("TAG", text);
            // The client only exists when the room server address was configured
            if (rtmClient != null) {
                // Line breaks are stripped so the encrypted text goes out as a single line.
                rtmClient.send(text.replace("\n", ""));
            }
            Intent intent = new Intent();
            intent.setAction("buy.action");
            // setPackage limits delivery of the broadcast to receivers in this app.
            intent.setPackage(getPackageName());
            intent.putExtra("code", 1000);
            intent.putExtra("nickname", userInfo.nickname);
            intent.putExtra("productname", productName);
            intent.putExtra("num", num);
            intent.putExtra("url", url);
            sendBroadcast(intent);
        }
    }

    @Override
    public void callPay(int payType, final String payInfo) {
        if (StringUtils.isNotBlank(payInfo)) {
            if (payType == 1) {
                //支付宝支付
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(payInfo, true);
                        Message msg = new Message();
                        msg.what = 100001;
                        msg.obj = result;
                        activityRef.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 2) {
                //微信支付
                try {
                    // payInfo must be JSON with non-empty token_id and services, or nothing is
                    // started. Any exception, such as malformed JSON, shows a failure toast.
                    JSONObject jsonObject = new JSONObject(payInfo);
                    if (JsonUtils.isNotEmpty(jsonObject)) {
                        String token_id = JsonUtils.getString(jsonObject, "token_id");
                        String tradeType = JsonUtils.getString(jsonObject, "services");
                        if (StringUtils.allNotEmpty(new String[]{token_id, tradeType})) {
                            RequestMsg msg = new RequestMsg();
                            msg.setTokenId(token_id);
                            msg.setTradeType(tradeType);
                            msg.setAppId(WXInterface.WX_APP_ID);
                            PayPlugin.unifiedAppPay(activity, msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

                }
            }
        }

    }
}
