/*
 * Withdrawal form. It shows the user's bound bank card as the bank name plus the last four digits,
 * and a bottom hint taken from the "CashInfo" config. It accepts only a positive whole amount and
 * passes it with the type from the intent to the presenter. The presenter's result comes back in
 * withdrawCashCallback, which on success broadcasts "withdrawcash.action" and opens the result
 * screen with the price and card label.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.databinding.ActivityWithdrawalsBinding;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.UserBankManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.UserBankDBModel;
import com.app.boogoo.mvp.contract.WithdrawCashContract;
import com.app.boogoo.mvp.presenter.WithdrawCashPresenter;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

import org.json.JSONObject;

/**
 * 提现界面
 */


public class WithdrawalsActivity extends BaseActivity implements WithdrawCashContract.View {

    /**
     * Set only when an amount passes validation; the result screen receives it.
     */
    private String price = "";
    private UserBankDBModel bankInfo;

    private BasicUserInfoDBModel userInfo;

    /**
     * The label shown for the card; stays empty when the user has no bank record.
     */
    private String cardNum = "";

    ActivityWithdrawalsBinding binding;

    private WithdrawCashContract.Presenter presenter;
    /**
     * Read from the "type" intent extra and passed to withdrawCash unchanged.
     */
    private String withdrawType = "";

    @Override
    public void initViews() {
        presenter = new WithdrawCashPresenter(this);
    }

    @Override
    public void withdrawCashCallback(boolean success, String errorCode) {
        // The price and card label go to the result screen in the bundle. The broadcast itself
        // carries only its action.
        if(success){
            Bundle bundle = new Bundle();
            bundle.putString("price",price);
            bundle.putString("cardNum",cardNum);
            Intent intent = new Intent();
            intent.setAction("withdrawcash.action");
            sendBroadcast(intent);

            ActivityUtils.startActivity(activity, WithdrawalsResultActivity.class,bundle);
            ActivityUtils.finishActivity(activity);
        }else{
            // Error code "2001" gets the insufficient-balance message; every other failure gets
            // the generic retry message.
            if("2001".equals(errorCode)){
                ToastUtils.showShortToast(context,"余额不足！");
            }else {
                ToastUtils.showShortToast(context,"提现失败，请稍后重试！");
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before BaseActivity.onCreate runs, and setUpWithdrawForm reads it
        // right after.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawals);
        super.onCreate(savedInstanceState);
        setUpWithdrawForm();
    }

    /**
     * 页面初始化
     */
    private void setUpWithdrawForm() {
        binding.titleLayout.topTitle.setText(getString(R.string.withdrawals_activity_title));
        binding.withdrawalsBankTitle.setTitleWidth(binding.withdrawalsPriceTitle);
        binding.withdrawalsPriceTitle.setTitleWidth(binding.withdrawalsPriceTitle);
        // A missing or malformed "CashInfo" value is only printed, and the bottom text keeps its
        // layout default.
        try {
            String json = AppConfigManager.getInstance().getValue("CashInfo");
            JSONObject object = new JSONObject(json);
            binding.bottomText.setText(JsonUtils.getString(object,"Title"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        withdrawType = intent.getStringExtra("type");

        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        // Looks up the bank record by user id, so userInfo must be non-null here.
        bankInfo = UserBankManager.getInstance().getByUserId(userInfo.userid);

        if(bankInfo != null){
            // Assumes cardnum has at least four characters. For example, cardnum "12345678" with
            // bank name B gives "B 尾号5678".
            String lastNumber = bankInfo.cardnum.substring(bankInfo.cardnum.length() - 4, bankInfo.cardnum.length());
            cardNum = bankInfo.bankname + " 尾号"+lastNumber;
            binding.withdrawalsBankAccount.setText(cardNum);
        }

        binding.withdrawalsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.withdrawalsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWithdrawClick(v);
            }
        });

    }

    void onWithdrawClick(View v) {
        // The text must be non-blank and parse as a positive int. "100" passes; "0", "-5", "10.5"
        // and "abc" fail and show the enter-amount toast.
        if(!StringUtils.isBlank(binding.withdrawalsPrice.getText().toString()) && isPositiveAmount(binding.withdrawalsPrice.getText().toString())){
            price = binding.withdrawalsPrice.getText().toString();
            presenter.withdrawCash(price,withdrawType);
        }else{
            ToastUtils.showShortToast(context,"请输入金额！");
        }

    }

    /**
     * A parse failure, including a value above the int range, counts as not positive.
     */
    private boolean isPositiveAmount(String text) {
        try {
            return Integer.valueOf(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
