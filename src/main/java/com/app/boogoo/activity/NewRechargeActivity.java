/*
 * Lets the user buy diamonds. It loads the recharge menu into a two-column grid, tracks the chosen
 * option, creates an order on confirm, and runs the payment that the order step hands back through
 * callPay. Style 1 runs Alipay on a worker thread and sends its result through activityRef as
 * message 100001, which onMessage handles. Style 2 opens the payment plugin with the token and
 * service read from the order JSON. After a successful Alipay payment, the presenter refreshes the
 * diamonds, and refreshDiamond shows the new balance and broadcasts recharge.action.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.RechargePayMethodAdapter;
import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.databinding.NewRechargeBinding;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.RechargeContract;
import com.app.boogoo.mvp.contract.RechargePayContract;
import com.app.boogoo.mvp.presenter.RechargePayPresenter;
import com.app.boogoo.mvp.presenter.RechargePresenter;
import com.app.boogoo.pay.alipay.PayResult;
import com.app.boogoo.util.GridViewSpacesItemDecoration;
import com.app.boogoo.util.JsonUtils;
import com.app.boogoo.wxapi.WXInterface;
import com.app.libcommon.crypto.digest.Md5Encoder;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 充值钻石
 */
public class NewRechargeActivity extends BaseActivity implements RechargeContract.View, RechargePayContract.View {
    NewRechargeBinding binding;
    RechargePayMethodAdapter adapter;
    /**
     * The option that onConfirmClick orders. It is null until setMenu preselects the first item or
     * the user taps one.
     */
    private RechargeBean selectedRecharge;
    private RechargeContract.Presenter rechargePresenter;
    private RechargePayContract.Presenter payPresenter;
    private BasicUserInfoDBModel userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_recharge);
        super.onCreate(savedInstanceState);
        setUpRechargeOptions();
        loadRechargeMenu();
    }

    private void setUpRechargeOptions(){
        // The balance shown here comes from the locally cached user record.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        binding.titleLayout.topTitle.setText("充值钻石");
        binding.balanceCount.setText(userInfo.diamonds);
        adapter = new RechargePayMethodAdapter(context, R.layout.item_recharge_diamond, 18);
        binding.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The 15dp and 6dp spacings are converted to pixels for the screen density before the grid
        // is decorated.
        GridViewSpacesItemDecoration spacesItemDecoration = new GridViewSpacesItemDecoration(ScreenUtils.dpToPx(context, 15.0F), ScreenUtils.dpToPx(context, 6.0F));
        binding.recyclerView.addItemDecoration(spacesItemDecoration);
        adapter.setOnItemClickListener(this::selectRecharge);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    void selectRecharge(View view, RechargeBean recharge){
        selectedRecharge = recharge;
        // The old selection is cleared before the new one is marked, so the clear cannot wipe out
        // the new mark.
        adapter.clearSelection();

        view.setSelected(true);
        recharge.selected = true;

        // A full redraw lets every row whose selection flag changed update how it looks.
        adapter.notifyDataSetChanged();
    }

    void onConfirmClick(View view){
        // Nothing happens when no option is chosen, which is the case before the menu loads or
        // when the menu came back empty.
        if(selectedRecharge != null){
            // Hashing a random UUID gives each order a fresh random string.
            String md5 = Md5Encoder.encode(UUID.randomUUID().toString());
            payPresenter.createOrder(selectedRecharge, md5, 1);
        }
    }

    @Override
    public void initViews() {
        rechargePresenter = new RechargePresenter(this);
        payPresenter = new RechargePayPresenter(this);
    }

    private void loadRechargeMenu(){
        showDialog();
        rechargePresenter.loadMenu();
    }

    @Override
    public void onMessage(Message msg) {
        // 100001 is the code that callPay's Alipay thread uses when it posts its result.
        switch (msg.what){
            case 100001:
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // Only result status "9000" is treated as a completed payment; any other status
                // shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The reward toast is best effort: a missing or malformed reward config is
                    // only printed, and the balance refresh still runs.
                    try {
                        String reward = AppConfigManager.getInstance().getValue("reward");
                        JSONObject data = new JSONObject(reward);
                        ToastUtils.showShortToast(activity, JsonUtils.getString(data, "Title"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This dialog is hidden again in refreshDiamond.
                    showDialog();
                    payPresenter.getDiamond();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void callPay(int style, String data) {
        // style picks the payment channel: 1 goes to the Alipay SDK and 2 to PayPlugin; any other
        // value does nothing.
        if(style == 1){
            // Alipay pays on a worker thread and posts the result back through the handler
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the Alipay flow ends; its result map is handed over as
                    // msg.obj for PayResult to parse.
                    Map<String, String> result = alipay.payV2(data, true);

                    Message msg = new Message();
                    msg.what = 100001;
                    msg.obj = result;
                    activityRef.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else if(style == 2){
            try{
                JSONObject jsondata = new JSONObject(data);
                // The plugin starts only when the JSON is not empty and both token_id and services
                // are present; otherwise the method returns without a message.
                if (JsonUtils.isNotEmpty(jsondata)) {
                    String token_id = JsonUtils.getString(jsondata,"token_id");
                    String services = JsonUtils.getString(jsondata,"services");
                    if (StringUtils.allNotEmpty(new String[]{token_id, services})) {
                        RequestMsg msg = new RequestMsg();
                        msg.setTokenId(token_id);
                        msg.setTradeType(services);
                        msg.setAppId(WXInterface.WX_APP_ID);
                        PayPlugin.unifiedAppPay(activity, msg);
                    }
                }
            }catch (Exception e){
                // A JSON parse error shows the failure toast; the debug log line below runs in
                // either case.
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
            LogUtils.debug("TAG", "data received");
        }
    }

    @Override
    public void setMenu(List<RechargeBean> list) {
        hideDialog();
        // A null or empty menu leaves the grid and selectedRecharge unchanged. Otherwise the first
        // option is preselected so confirm works without a tap.
        if(list != null && list.size() > 0){
            list.get(0).selected = true;
            selectedRecharge = list.get(0);
            adapter.setData(list);
        }
    }

    @Override
    public void refreshDiamond() {
        hideDialog();
        // The cached user record is read again so the label shows whatever balance the cache holds
        // after getDiamond.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        binding.balanceCount.setText(userInfo.diamonds);
        Intent mIntent = new Intent();
        // Announces the finished recharge app-wide under the action recharge.action.
        mIntent.setAction("recharge.action");
        sendBroadcast(mIntent);
    }
}
