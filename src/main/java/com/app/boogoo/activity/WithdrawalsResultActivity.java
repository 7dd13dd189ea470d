/*
 * Shows the result of a withdrawal. The amount and card number from the starting intent are put
 * into two text views, and the button closes the screen. Views are bound before initView reads
 * them, and the button click reaches onClick through the generated binding.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.libcommon.util.ActivityUtils;

/**
 * 提现结果
 */

public class WithdrawalsResultActivity extends BaseNoPresenterActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.withdrawals_price)
    TextView mWithdrawalsPrice;
    @BindView(R.id.withdrawals_bankaccount)
    TextView mWithdrawalsBankaccount;
    @BindView(R.id.withdrawals_btn)
    Button mWithdrawalsBtn;

    private String price = "";
    private String cardNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the fields are already
        // filled when the base class's onCreate runs.
        setContentView(R.layout.activity_withdrawals_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        mTopTitle.setText(getString(R.string.withdrawals_activity_title));
        // The extras keyed "price" and "cardNum" are shown as given, with no formatting. A missing
        // extra replaces the "" default with null.
        price = intent.getStringExtra("price");
        cardNum = intent.getStringExtra("cardNum");
        mWithdrawalsPrice.setText(price);
        mWithdrawalsBankaccount.setText(cardNum);
    }

    /**
     * The generated binding wraps this method in a debouncing listener, so rapid repeated taps do
     * not finish the activity twice.
     */
    @OnClick(R.id.withdrawals_btn)
    public void onClick() {
        ActivityUtils.finishActivity(activity);
    }
}
